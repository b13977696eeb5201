/*
 * Builds the analytics component. The Builder collects the two modules, and build creates an
 * implementation that wraps each provider factory in DoubleCheck. The repository provider takes
 * the application provider as input, so both share one application instance. Each object is
 * created on first request, and the same instance is returned afterwards.
 */
package com.mivenia.android.lib_analytics.injection;

import com.mivenia.android.lib_analytics.AnalyticsApplication;
import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerAnalyticsAppComponent {
  private DaggerAnalyticsAppComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private FirebaseModule firebaseModule;

    private AnalyticsAppModule analyticsAppModule;

    private Builder() {
    }

    public Builder firebaseModule(FirebaseModule firebaseModule) {
      // A null module throws here when it is set, not later at build.
      this.firebaseModule = Preconditions.checkNotNull(firebaseModule);
      return this;
    }

    public Builder analyticsAppModule(AnalyticsAppModule analyticsAppModule) {
      this.analyticsAppModule = Preconditions.checkNotNull(analyticsAppModule);
      return this;
    }

    /**
     * FirebaseModule is optional and is created with its no-argument constructor when absent;
     * AnalyticsAppModule must be set, or checkBuilderRequirement throws IllegalStateException.
     */
    public AnalyticsAppComponent build() {
      if (firebaseModule == null) {
        this.firebaseModule = new FirebaseModule();
      }
      Preconditions.checkBuilderRequirement(analyticsAppModule, AnalyticsAppModule.class);
      return new AnalyticsAppComponentImpl(firebaseModule, analyticsAppModule);
    }
  }

  private static final class AnalyticsAppComponentImpl implements AnalyticsAppComponent {
    private final AnalyticsAppComponentImpl analyticsAppComponentImpl = this;

    private Provider<AnalyticsApplication> provideApplicationProvider;

    private Provider<FirebaseAnalyticsRepository> provideFirebaseAnalyticsRepositoryProvider;

    private AnalyticsAppComponentImpl(FirebaseModule firebaseModule,
        AnalyticsAppModule analyticsAppModuleParam) {

      initialize(firebaseModule, analyticsAppModuleParam);

    }

    private void initialize(final FirebaseModule firebaseModule,
        final AnalyticsAppModule analyticsAppModuleParam) {
      // This must run before the next line, because the repository factory captures this provider
      // field; reversing the order would pass null.
      this.provideApplicationProvider = DoubleCheck.provider(AnalyticsAppModule_ProvideApplicationFactory.create(analyticsAppModuleParam));
      // DoubleCheck makes the repository lazy and single per component, which matches the
      // Singleton scope.
      this.provideFirebaseAnalyticsRepositoryProvider = DoubleCheck.provider(FirebaseModule_ProvideFirebaseAnalyticsRepositoryFactory.create(firebaseModule, provideApplicationProvider));
    }

    @Override
    public FirebaseAnalyticsRepository getFirebaseAnalyticsRepository() {
      return provideFirebaseAnalyticsRepositoryProvider.get();
    }

    @Override
    public AnalyticsApplication getApplication() {
      return provideApplicationProvider.get();
    }
  }
}

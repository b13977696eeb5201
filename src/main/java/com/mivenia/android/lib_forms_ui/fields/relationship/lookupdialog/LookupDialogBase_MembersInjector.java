/*
 * Sets the two @Inject service fields of LookupDialogBase. create wraps the two providers, and
 * injectMembers takes one value from each provider and passes it to the matching static setter.
 * The setters write the protected fields directly, which is why this class must stay in the same
 * package.
 */
package com.mivenia.android.lib_forms_ui.fields.relationship.lookupdialog;

import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.data.XVDataService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LookupDialogBase_MembersInjector implements MembersInjector<LookupDialogBase> {
  private final Provider<TrackViaService> trackViaServiceProvider;

  private final Provider<XVDataService> xvDataServiceProvider;

  public LookupDialogBase_MembersInjector(Provider<TrackViaService> trackViaServiceProvider,
      Provider<XVDataService> xvDataServiceProvider) {
    this.trackViaServiceProvider = trackViaServiceProvider;
    this.xvDataServiceProvider = xvDataServiceProvider;
  }

  public static MembersInjector<LookupDialogBase> create(
      Provider<TrackViaService> trackViaServiceProvider,
      Provider<XVDataService> xvDataServiceProvider) {
    return new LookupDialogBase_MembersInjector(trackViaServiceProvider, xvDataServiceProvider);
  }

  @Override
  public void injectMembers(LookupDialogBase instance) {
    // Each injection calls get() on both providers, so whether the fragment receives a new or a
    // shared instance depends on how each provider is scoped.
    injectTrackViaService(instance, trackViaServiceProvider.get());
    injectXvDataService(instance, xvDataServiceProvider.get());
  }

  @InjectedFieldSignature("com.mivenia.android.lib_forms_ui.fields.relationship.lookupdialog.LookupDialogBase.trackViaService")
  public static void injectTrackViaService(LookupDialogBase instance, TrackViaService trackViaService) {
    // The field name in the annotation must match the field in LookupDialogBase.
    instance.trackViaService = trackViaService;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_forms_ui.fields.relationship.lookupdialog.LookupDialogBase.xvDataService")
  public static void injectXvDataService(LookupDialogBase instance, XVDataService xvDataService) {
    instance.xvDataService = xvDataService;
  }
}

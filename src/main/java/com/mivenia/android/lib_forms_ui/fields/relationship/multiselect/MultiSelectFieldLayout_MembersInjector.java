/*
 * Fills the two injected service fields of a MultiSelectFieldLayout from Dagger providers. The
 * constructor or create stores one provider per dependency. injectMembers then calls get on each
 * provider and passes the result to the matching static setter, which assigns the field directly.
 * The static setters can also be called on their own to set one field without the other. Each
 * injectMembers call asks the providers again, so whether two layouts share a service instance
 * depends on how those providers are scoped.
 */
package com.mivenia.android.lib_forms_ui.fields.relationship.multiselect;

import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.data.XVDataService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MultiSelectFieldLayout_MembersInjector implements MembersInjector<MultiSelectFieldLayout> {
  private final Provider<TrackViaService> trackViaServiceProvider;

  private final Provider<XVDataService> xvDataServiceProvider;

  public MultiSelectFieldLayout_MembersInjector(Provider<TrackViaService> trackViaServiceProvider,
      Provider<XVDataService> xvDataServiceProvider) {
    this.trackViaServiceProvider = trackViaServiceProvider;
    this.xvDataServiceProvider = xvDataServiceProvider;
  }

  public static MembersInjector<MultiSelectFieldLayout> create(
      Provider<TrackViaService> trackViaServiceProvider,
      Provider<XVDataService> xvDataServiceProvider) {
    return new MultiSelectFieldLayout_MembersInjector(trackViaServiceProvider, xvDataServiceProvider);
  }

  @Override
  public void injectMembers(MultiSelectFieldLayout instance) {
    // Each field is assigned on its own, so the order of these two calls does not change the
    // result.
    injectTrackViaService(instance, trackViaServiceProvider.get());
    injectXvDataService(instance, xvDataServiceProvider.get());
  }

  @InjectedFieldSignature("com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.MultiSelectFieldLayout.trackViaService")
  public static void injectTrackViaService(MultiSelectFieldLayout instance,
      TrackViaService trackViaService) {
    instance.trackViaService = trackViaService;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.MultiSelectFieldLayout.xvDataService")
  public static void injectXvDataService(MultiSelectFieldLayout instance,
      XVDataService xvDataService) {
    instance.xvDataService = xvDataService;
  }
}

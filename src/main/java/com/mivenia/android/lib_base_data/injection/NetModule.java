/*
 * Declares network bindings for the object graph: a Gson with custom adapters, the HTTP client, a
 * Retrofit builder, several service objects and a converter, each kept once per component by its
 * singleton scope. The application passed at construction is the one shared state. The client,
 * endpoint, multi-select data service and converter read it; the other providers ignore it. The
 * graph resolves dependencies between bindings, as with MultiSelectDataService, which receives
 * three services built elsewhere.
 */
package com.mivenia.android.lib_base_data.injection;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mivenia.android.lib_base_data.injection.providers.AuthUserServiceProvider;
import com.mivenia.android.lib_base_data.injection.providers.MultiSelectServiceProvider;
import com.mivenia.android.lib_base_data.injection.providers.OkClientProvider;
import com.mivenia.android.lib_base_data.injection.providers.RestAdapterBuilderProvider;
import com.mivenia.android.lib_base_data.injection.providers.TrackViaServiceProvider;
import com.mivenia.android.lib_base_data.network.AuthUserService;
import com.mivenia.android.lib_base_data.network.ServiceEndpoint;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.data.CachedResourceMetaDataService;
import com.mivenia.android.lib_base_data.network.data.MultiSelectDataService;
import com.mivenia.android.lib_base_data.network.data.RealmRecordService;
import com.mivenia.android.lib_base_data.network.data.XVDataService;
import com.mivenia.android.lib_base_data.network.gson.DateDeserializer;
import com.mivenia.android.lib_base_data.network.gson.DateSerializer;
import com.mivenia.android.lib_base_data.network.gson.RecordDataDeserializer;
import com.mivenia.android.lib_base_data.network.gson.RecordDataSerializer;
import com.mivenia.android.lib_base_data.network.gson.ThemeAttributeDeserializer;
import com.mivenia.android.lib_base_data.network.gson.XVGsonConverter;
import com.mivenia.android.lib_base_data.network.response.ThemeAttributes;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.util.MultiSelectService;

import dagger.Provides;

import java.util.Date;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@dagger.Module
public class NetModule {

  /**
   * Set once in the constructor and never changed; every provider that needs a context takes it
   * from here.
   */
  private Application mApplication;

  public NetModule(Application application) {
    mApplication = application;
  }

  @Provides
  @Singleton
  protected Gson provideGson(){
    // Date and RecordData each get a deserializer and a serializer registered, while
    // ThemeAttributes gets only ThemeAttributeDeserializer.
    GsonBuilder builder = new GsonBuilder();

    builder.registerTypeAdapter(Date.class, new DateDeserializer());
    builder.registerTypeAdapter(RecordData.class, new RecordDataDeserializer());


    //adds Serialization of Data
    builder.registerTypeAdapter(Date.class, new DateSerializer());
    builder.registerTypeAdapter(RecordData.class, new RecordDataSerializer());
    builder.registerTypeAdapter(ThemeAttributes.class, new ThemeAttributeDeserializer());

    // All adapters must be registered before this call, because the returned Gson is shared by
    // every consumer in the component.
    return builder.create();
  }

  @Provides
  @Singleton
  protected ServiceEndpoint provideServiceEndpoint(){
    return new ServiceEndpoint(mApplication);
  }

  @Provides
  @Singleton
  protected OkHttpClient provideOkClient() {
    // Any exception from OkClientProvider, checked or not, is wrapped in a RuntimeException whose
    // message blames missing TLS support, so the real cause must be read from the wrapped
    // exception. The failure surfaces when the client is first requested.
    try {
      return new OkClientProvider().get(mApplication);
    } catch (final Exception e) {
      throw new RuntimeException("TLS 1.2 and higher not supported on this device", e);
    }
  }

  @Provides
  @Singleton
  protected MultiSelectService provideMultiSelectService() {
    return (new MultiSelectServiceProvider()).get();
  }

  @Provides
  @Singleton
  protected Retrofit.Builder provideRestAdapterBuilder() {
    return (new RestAdapterBuilderProvider()).get();
  }

  /**
   * CachedResourceMetaDataService is unscoped in DataModule, so this singleton holds its own
   * instance of it, while the other two services are the shared singletons.
   */
  @Provides
  @Singleton
  MultiSelectDataService provideMultiSelectDataService(MultiSelectService multiSelectService, CachedResourceMetaDataService cachedResourceMetaDataService, RealmRecordService realmRecordService) {
    return new MultiSelectDataService(multiSelectService, cachedResourceMetaDataService, realmRecordService, mApplication.getApplicationContext());
  }

  @Provides
  @Singleton
  XVDataService provideXVDataService() {
    return new XVDataService();
  }

  @Provides
  @Singleton
  RealmRecordService provideRealmRecordService(){
    return new RealmRecordService();
  }

  @Provides
  @Singleton
  protected TrackViaService provideTrackViaService() {
    return (new TrackViaServiceProvider()).get();
  }

  @Provides
  @Singleton
  protected AuthUserService provideAuthUserService() {
    return (new AuthUserServiceProvider()).get();
  }

  /**
   * The converter comes from a static factory given the application context and is not handed the
   * Gson provided above, so the two are configured separately.
   */
  @Provides
  @Singleton
  protected XVGsonConverter provideXVGsonConverter(){
    return XVGsonConverter.getConverter(mApplication.getApplicationContext());
  }


}

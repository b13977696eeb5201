/*
 * Dagger-generated members injector that fills ErrorModeHelperInjector's errorModeHandler field.
 * It holds a Provider given through the constructor or create, and injectMembers asks that
 * provider for a handler and writes it through the static injectErrorModeHandler. Generated code
 * like this is rebuilt from the @Inject field, so edits should go there instead.
 */
package com.mivenia.android.lib_base_data.network;

import com.mivenia.android.lib_base_data.network.exception.ErrorModeHandlerInterface;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class XVBaseSubscriber_ErrorModeHelperInjector_MembersInjector implements MembersInjector<XVBaseSubscriber.ErrorModeHelperInjector> {
  private final Provider<ErrorModeHandlerInterface> errorModeHandlerProvider;

  public XVBaseSubscriber_ErrorModeHelperInjector_MembersInjector(
      Provider<ErrorModeHandlerInterface> errorModeHandlerProvider) {
    this.errorModeHandlerProvider = errorModeHandlerProvider;
  }

  public static MembersInjector<XVBaseSubscriber.ErrorModeHelperInjector> create(
      Provider<ErrorModeHandlerInterface> errorModeHandlerProvider) {
    return new XVBaseSubscriber_ErrorModeHelperInjector_MembersInjector(errorModeHandlerProvider);
  }

  @Override
  public void injectMembers(XVBaseSubscriber.ErrorModeHelperInjector instance) {
    // The provider is queried on every injection, and the binding's scope decides whether each
    // helper gets a new or a shared handler.
    injectErrorModeHandler(instance, errorModeHandlerProvider.get());
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_data.network.XVBaseSubscriber.ErrorModeHelperInjector.errorModeHandler")
  public static void injectErrorModeHandler(XVBaseSubscriber.ErrorModeHelperInjector instance,
      ErrorModeHandlerInterface errorModeHandler) {
    // The field is assigned directly, which works because the injected field is package-private
    // and this class sits in the same package.
    instance.errorModeHandler = errorModeHandler;
  }
}

/*
 * Dagger-generated members injector that fills XVBaseNetworkCallback.ErrorModeHelperInjector's
 * errorModeHandler field. It keeps a Provider passed through the constructor or create, and
 * injectMembers asks it for a handler on each call and writes the field through the static
 * injectErrorModeHandler. Changes belong on the @Inject field, from which this class is generated.
 */
package com.mivenia.android.lib_base_data.network.callbacks;

import com.mivenia.android.lib_base_data.network.exception.ErrorModeHandlerInterface;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class XVBaseNetworkCallback_ErrorModeHelperInjector_MembersInjector implements MembersInjector<XVBaseNetworkCallback.ErrorModeHelperInjector> {
  private final Provider<ErrorModeHandlerInterface> errorModeHandlerProvider;

  public XVBaseNetworkCallback_ErrorModeHelperInjector_MembersInjector(
      Provider<ErrorModeHandlerInterface> errorModeHandlerProvider) {
    this.errorModeHandlerProvider = errorModeHandlerProvider;
  }

  public static MembersInjector<XVBaseNetworkCallback.ErrorModeHelperInjector> create(
      Provider<ErrorModeHandlerInterface> errorModeHandlerProvider) {
    return new XVBaseNetworkCallback_ErrorModeHelperInjector_MembersInjector(errorModeHandlerProvider);
  }

  @Override
  public void injectMembers(XVBaseNetworkCallback.ErrorModeHelperInjector instance) {
    // Whether each helper receives a new or a shared handler depends on the binding's scope.
    injectErrorModeHandler(instance, errorModeHandlerProvider.get());
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_data.network.callbacks.XVBaseNetworkCallback.ErrorModeHelperInjector.errorModeHandler")
  public static void injectErrorModeHandler(XVBaseNetworkCallback.ErrorModeHelperInjector instance,
      ErrorModeHandlerInterface errorModeHandler) {
    // Direct assignment relies on the field being package-private and on this class sharing its
    // package.
    instance.errorModeHandler = errorModeHandler;
  }
}

/*
 * Sets the script engine field of a FormAdapter from a Dagger provider. injectMembers asks the
 * provider for an engine on each call and assigns it through the static setter. That setter writes
 * the field directly and can also be called on its own, for example to supply a different engine.
 * Until injection runs, the adapter's field keeps whatever value it already had.
 */
package com.mivenia.android.lib_forms_ui.forms;

import com.mivenia.android.lib_base_ui.service.scripting.WebViewScriptEngine;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FormAdapter_MembersInjector implements MembersInjector<FormAdapter> {
  private final Provider<WebViewScriptEngine> scriptEngineProvider;

  public FormAdapter_MembersInjector(Provider<WebViewScriptEngine> scriptEngineProvider) {
    this.scriptEngineProvider = scriptEngineProvider;
  }

  public static MembersInjector<FormAdapter> create(
      Provider<WebViewScriptEngine> scriptEngineProvider) {
    return new FormAdapter_MembersInjector(scriptEngineProvider);
  }

  @Override
  public void injectMembers(FormAdapter instance) {
    injectScriptEngine(instance, scriptEngineProvider.get());
  }

  @InjectedFieldSignature("com.mivenia.android.lib_forms_ui.forms.FormAdapter.scriptEngine")
  public static void injectScriptEngine(FormAdapter instance, WebViewScriptEngine scriptEngine) {
    instance.scriptEngine = scriptEngine;
  }
}

/*
 * Fills the two injected fields of ScriptEngineVersionManager from providers given when the
 * injector is built. injectMembers asks each provider for a value at injection time and writes it
 * into the field through a static setter. This works because the fields are protected and this
 * class shares their package. The manager's constructor asks the app component to inject it, so
 * both fields are set before its other methods run.
 */
package com.mivenia.android.lib_base_ui.scripting;

import android.content.Context;

import com.mivenia.android.lib_base_ui.service.scripting.WebViewScriptEngine;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ScriptEngineVersionManager_MembersInjector implements MembersInjector<ScriptEngineVersionManager> {
  private final Provider<WebViewScriptEngine> scriptEngineProvider;

  private final Provider<Context> contextProvider;

  public ScriptEngineVersionManager_MembersInjector(Provider<WebViewScriptEngine> scriptEngineProvider,
      Provider<Context> contextProvider) {
    this.scriptEngineProvider = scriptEngineProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ScriptEngineVersionManager> create(
      Provider<WebViewScriptEngine> scriptEngineProvider, Provider<Context> contextProvider) {
    return new ScriptEngineVersionManager_MembersInjector(scriptEngineProvider, contextProvider);
  }

  @Override
  public void injectMembers(ScriptEngineVersionManager instance) {
    // The script engine is set before the context, and neither value is checked for null.
    injectScriptEngine(instance, scriptEngineProvider.get());
    injectContext(instance, contextProvider.get());
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_ui.scripting.ScriptEngineVersionManager.scriptEngine")
  public static void injectScriptEngine(ScriptEngineVersionManager instance,
      WebViewScriptEngine scriptEngine) {
    // A direct field write, so the field must stay non-private and in this package.
    instance.scriptEngine = scriptEngine;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_ui.scripting.ScriptEngineVersionManager.context")
  public static void injectContext(ScriptEngineVersionManager instance, Context context) {
    instance.context = context;
  }
}

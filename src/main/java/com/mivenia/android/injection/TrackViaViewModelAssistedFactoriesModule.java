/*
 * Marked with @AssistedModule so AssistedInject generates the included module holding the view
 * model Factory bindings.
 */
package com.mivenia.android.injection;

import com.squareup.inject.assisted.dagger2.AssistedModule;

@dagger.Module(
        includes = AssistedInject_TrackViaViewModelAssistedFactoriesModule.class
)
@AssistedModule
public abstract class TrackViaViewModelAssistedFactoriesModule {}

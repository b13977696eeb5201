package com.mivenia.android.lib_base_ui.mvi;

import org.jetbrains.annotations.NotNull;

/**
 * An Mvi view is a view that is passed into a viewmodel by an activity, fragment or custom view.
 * The view must receive the view state from the top level reducer function and render itself.
 * The view is bound to an {@link MviIntent} and an {@link MviViewState}.
 * The top-level view may have many nested views of type {@link MviView} and so on.
 *
 * @param <Intent> The intent that is bound to the view. This could be an {@link MviIntent} or a sealed class of MviIntents.
 * @param <STATE> The view state the the view should be rendered when passed an {@link MviViewState} or a sealed class of {@link MviViewState}
 */
public interface MviView<Intent extends MviIntent, STATE extends MviViewState> {

    /**
     * Render the view based on the passed view state.
     *
     * @param state the {@link MviViewState} to render
     */
    void render(@NotNull STATE state);

}

/*
 * Lets flow code ask its host to restart, open a form or view, or show a missing-step dialog.
 */
package com.mivenia.android.lib_base_ui.service.flows;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public interface FlowNavigationCallback {
    void restartFlowActivity(@NotNull Bundle causingEvent);

    void navigateToForm(@NotNull Bundle causingEvent);

    void navigateToView(@NotNull Bundle causingEvent);

    void displayAggDrillDownMissingNextStepDialog();
}

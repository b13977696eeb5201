package com.mivenia.android.lib_analytics.firebase;

import org.jetbrains.annotations.NotNull;

/**
 * Event names for the Sandbox screen. Each value equals its constant's name without the _KEY
 * suffix. Values are compared as exact strings, so changing one reports the event under a new
 * name.
 */
public final class SandboxAnalyticsKt {
    /**
     * Tracks click on the SandBox entry.
     */
    @NotNull
    private static final String SANDBOX_ENTRY_KEY = "SANDBOX_ENTRY";

    /**
     * Tracks leaving the Sandbox Screen.
     */
    @NotNull
    private static final String SANDBOX_EXIT_KEY = "SANDBOX_EXIT";

    /**
     * Tracks click on the SandBox Filter Icon from Sandbox Screen.
     */
    @NotNull
    private static final String SANDBOX_FILTER_KEY = "SANDBOX_FILTER";

    /**
     * Tracks click on the SandBox Filter Close Button from Sandbox Screen.
     */
    @NotNull
    private static final String SANDBOX_FILTERCLOSE_KEY = "SANDBOX_FILTERCLOSE";

    /**
     * Tracks click on the SandBox Filter Apply Button from Sandbox Screen.
     */
    @NotNull
    private static final String SANDBOX_FILTERAPPLY_KEY = "SANDBOX_FILTERAPPLY";

    /**
     * Tracks selection of a Sandbox from Sandbox Screen.
     */
    @NotNull
    private static final String SANDBOX_SELECTSANDBOX_KEY = "SANDBOX_SELECTSANDBOX";

    /**
     * Tracks selection of a Role from Sandbox Screen.
     */
    @NotNull
    private static final String SANDBOX_SELECTROLE_KEY = "SANDBOX_SELECTROLE";

    /**
     * Tracks selection of a User from Sandbox Screen.
     */
    @NotNull
    private static final String SANDBOX_SELECTUSER_KEY = "SANDBOX_SELECTUSER";
}

package com.mivenia.android.lib_base_data.injection;

/**
 * Empty placeholder class.
 */
public final class UnusedInjectionStub { }

/*
 * Top-level getters that read the generated BuildConfig on each access: build type and flavor
 * checks, combined variant checks, and app configuration values.
 */
package com.mivenia.android.utils

import com.mivenia.android.BuildConfig

internal val isDebugBuildType get() = BuildConfig.BUILD_TYPE == "debug"

internal val isReleaseBuildType get() = BuildConfig.BUILD_TYPE == "release"

internal val isWhiteLabelFlavor get() = BuildConfig.FLAVOR == "whitelabel"

internal val isWhiteLabelReleaseBuildVariant get() = isReleaseBuildType && isWhiteLabelFlavor

internal val isWhiteLabelEaFlavor get() = BuildConfig.FLAVOR == "whitelabelEA"

internal val isWhiteLabelEaReleaseBuildVariant get() = isWhiteLabelEaFlavor && isReleaseBuildType

internal val isDevFlavor get() = BuildConfig.FLAVOR == "dev"

internal val applicationName get() = BuildConfig.APPLICATION_NAME

internal val versionName get() = BuildConfig.VERSION_NAME

internal val privacyPolicyUrl get() = BuildConfig.PRIVACY_POLICY_URL

internal val supportContactEmail get() = BuildConfig.SUPPORT_CONTACT_EMAIL

/**
 * An empty configured number falls back to this default.
 */
internal val formattedSupportContactNumber get() = BuildConfig.SUPPORT_CONTACT_NUMBER
    .ifEmpty { "800-555-0100" }

/**
 * Strips only parentheses and hyphens, so "(800) 555-0100" becomes "800 5550100", keeping the
 * space.
 */
internal val unformattedSupportContactNumber get() = formattedSupportContactNumber
    .replace("(", "")
    .replace(")", "")
    .replace("-", "")

internal val productionEnvironmentUrl get() = BuildConfig.PRODUCTION_ENVIRONMENT_URL

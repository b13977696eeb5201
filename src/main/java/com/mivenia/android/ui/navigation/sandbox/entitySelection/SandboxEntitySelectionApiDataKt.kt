/*
 * Two checks classify which filters a request carries.
 */
@file:JvmName("SandboxEntitySelectionApiDataKt")

package com.mivenia.android.ui.navigation.sandbox.entitySelection

fun SandboxEntitySelectionApiData.isFilteredByAppAndRole() = this.roleTypeFilter != null && this.appFilterId != null

/**
 * True only for app without role, so at most one of the two checks holds.
 */
fun SandboxEntitySelectionApiData.isFilteredByApp() = this.roleTypeFilter == null && this.appFilterId != null

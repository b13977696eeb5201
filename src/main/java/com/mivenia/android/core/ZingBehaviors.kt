package com.mivenia.android.core

/**
 * ZingChart context-menu behavior ids left at their default action on dashboard charts.
 */
val ZING_BEHAVIORS_ON: List<String> = listOf(
    "Reload",
    "ZoomIn",
    "ZoomOut",
    "ShowAll"
)

/**
 * ZingChart context-menu behavior ids switched off on dashboard charts.
 */
val ZING_BEHAVIORS_OFF: List<String> = listOf(
    "About",
    "BugReport",
    "CrosshairHide",
    "DownloadPDF",
    "DownloadSVG",
    "ExportData",
    "FullScreen",
    "HideGuide",
    "LogScale",
    "Print",
    "SaveAsImage",
    "ViewDataTable",
    "ViewSource",
    "3D"
)

package com.mivenia.android.core.exception

import com.mivenia.android.lib_base_data.network.exception.APIException

/**
 * Extensions (with their dot, e.g. ".exe") that UploadHelper refuses to stage while offline.
 */
val fileTypeExtensionBlackList: List<String> = listOf(".exe", ".bat", ".cmd", ".com", ".msi", ".scr", ".dll", ".vbs", ".js", ".jar", ".apk", ".sh")

data class FileTypeUploadException @JvmOverloads constructor(val errorMessage: String = "File type not supported", val apiErrorCode: String? = "888") : APIException(errorMessage)

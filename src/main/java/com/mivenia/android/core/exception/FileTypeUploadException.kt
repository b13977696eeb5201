package com.mivenia.android.core.exception

import com.mivenia.android.lib_base_data.network.exception.APIException

data class FileTypeUploadException @JvmOverloads constructor(override val errorMessage: String = "File type not supported", override val apiErrorCode: String? = "888") : APIException(errorMessage)

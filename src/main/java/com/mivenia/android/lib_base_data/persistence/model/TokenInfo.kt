/*
 * Holds access and refresh tokens with their date strings. `toString` turns the object into Base64
 * text of its Java serialization, and `fromString` reverses that.
 */
package com.mivenia.android.lib_base_data.persistence.model

import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

data class TokenInfo(

    val accessToken: String?,
    val refreshToken: String?,
    val accessTokenDate: String?,
    val refreshTokenDate: String?

): Serializable {
    companion object {
        /**
         * Expects text made by `toString`; a deserialized object of another type fails the cast
         * with `ClassCastException`.
         */
        fun fromString(serializable: String): TokenInfo? {
            val data = Base64.decode(serializable, Base64.DEFAULT)
            val ois = ObjectInputStream(
                ByteArrayInputStream(data)
            )
            val tokenInfo = ois.readObject() as TokenInfo
            ois.close()
            return tokenInfo
        }
    }
    /**
     * Overriding `toString` means string templates and logging print this encoded form, not the
     * data-class field listing.
     */
    override fun toString(): String {
        val baos = ByteArrayOutputStream()
        val oos = ObjectOutputStream(baos)
        oos.writeObject(this)
        oos.close()
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
    }
}

/*
 * Caches HTTP response bodies and their media types as file pairs under the app's files directory,
 * one subdirectory per server id. `write` and `read` both go through `files`, which derives the
 * names of a ".meta" and a ".body" file from a SHA-256 hash of the URL. `write` replaces both
 * files, and `read` returns an entry only when both exist and the meta JSON parses.
 */
package com.mivenia.android.lib_base_data.offline

import android.content.Context
import com.google.gson.Gson
import java.io.File
import java.security.MessageDigest
import okio.buffer
import okio.sink
import okio.source

object FileResponseCache {
    private const val ROOT = "http_file_cache"
    private const val META_EXT = ".meta"
    private const val BODY_EXT = ".body"

    /**
     * A null server id falls back to directory "0", so calls without an id share one directory,
     * created on first use.
     */
    private fun dir(context: Context, xvServerId: Long?): File {
        val base = File(context.filesDir, ROOT)
        val d = File(base, (xvServerId ?: 0L).toString())
        if (!d.exists()) d.mkdirs()
        return d
    }

    private fun files(context: Context, xvServerId: Long?, url: String): Pair<File, File> {
        // Hashing gives a fixed-length file name whatever characters or length the URL has, e.g.
        // "<64 hex chars>.meta" and "<64 hex chars>.body".
        val key = safeKey(url)
        val baseName = File(dir(context, xvServerId), key)
        return File(baseName.path + META_EXT) to File(baseName.path + BODY_EXT)
    }


    private fun safeKey(s: String): String {
        val md = MessageDigest.getInstance("SHA-256")
        val bytes = md.digest(s.toByteArray(Charsets.UTF_8))
        // Each of the 32 digest bytes becomes two lowercase hex digits, with negative bytes
        // printed unsigned, giving 64 characters.
        return bytes.joinToString("") { "%02x".format(it) }
    }

    /**
     * Read the cached media type and body bytes, or null when absent or when the meta can't be parsed.
     */
    fun read(context: Context, xvServerId: Long?, url: String): Pair<String?, ByteArray>? {
        val (metaFile, bodyFile) = files(context, xvServerId, url)
        // A missing meta or body file counts as a cache miss.
        if (!metaFile.exists() || !bodyFile.exists()) return null

        val json = metaFile.source().buffer().use { it.readUtf8() }
        // A parse exception or a null result from Gson also counts as a miss, and the body is then
        // never read.
        val meta = try {
            Gson().fromJson(json, Meta::class.java)
        } catch (_: Throwable) {
            null
        } ?: return null

        val bodyBytes = bodyFile.source().buffer().use { it.readByteArray() }

        // `url` and `ts` are stored in the meta but not checked here.
        return meta.mediaType to bodyBytes


    }

    /**
     * Gson JSON written beside each body; `ts` is the write time in epoch milliseconds.
     */
    data class Meta(
        val url: String,
        val mediaType: String?,
        val ts: Long
    )

    fun write(context: Context, xvServerId: Long?, url: String, mediaType: String?, bodyBytes: ByteArray) {

        val (metaFile, bodyFile) = files(context, xvServerId, url)

        // Overwrite
        if (metaFile.exists()) metaFile.delete()
        /**
         * Deleting first means a stale meta file doesn't survive alongside a new body.
         */
        if (bodyFile.exists()) bodyFile.delete()

        // Save body
        bodyFile.sink().buffer().use { sink -> sink.write(bodyBytes) }

        // Save meta
        val meta = Meta(url = url, mediaType = mediaType, ts = System.currentTimeMillis())
        /**
         * The meta file is written after the body, so `read` can only see an entry once a body
         * file already exists.
         */
        metaFile.sink().buffer().use { sink -> sink.writeUtf8(Gson().toJson(meta)) }
    }
}

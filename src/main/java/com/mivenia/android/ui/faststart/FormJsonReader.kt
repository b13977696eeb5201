/*
 * Parses a Form from JSON with Gson, either from a bundled asset file or from a given string. Both
 * overloads print the stack trace and return null on any failure instead of throwing.
 */
package com.mivenia.android.ui.faststart

import android.content.Context
import com.google.gson.Gson
import com.mivenia.android.lib_base_data.persistence.model.form.Form
import java.io.BufferedReader
import java.io.InputStreamReader

object FormJsonReader {
    const val FORM_JSON_FILE_NAME = "transform_form.json"

    fun parseFormJson(appContext: Context, gson: Gson): Form? {
        // A missing or unopenable asset returns null before any reading.
        val reader = try {
            BufferedReader(InputStreamReader(appContext.assets.open(FORM_JSON_FILE_NAME)))
        }
        catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        // use closes the reader whether parsing succeeds or fails.
        return reader.use {
            try {
                val stringBuilder = StringBuilder()

                // Starts as a non-null value so the loop body runs at least once.
                var currentLine: String? = ""

                while (currentLine != null) {
                    currentLine = it.readLine()

                    if (currentLine != null) {
                        stringBuilder.append(currentLine)
                        // Each line gets a newline back, so a file holding "a" and "b" on two
                        // lines becomes "a", newline, "b", newline; the extra trailing newline
                        // does not change the JSON.
                        stringBuilder.appendLine()
                    }
                }

                gson.fromJson(stringBuilder.toString(), Form::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Reads a form from JSON text; returns null when it can't be parsed.
     */
    fun parseFormJson(json: String, gson: Gson): Form? {
        return try {
            gson.fromJson(json, Form::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

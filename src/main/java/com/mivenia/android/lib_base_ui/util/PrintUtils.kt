package com.mivenia.android.lib_base_ui.util

import android.content.Context
import android.graphics.BitmapFactory

import androidx.print.PrintHelper

/**
 * Calls on the [PrintHelper] to print an image at [absolutePath] with identifier [bitmapName]
 *
 * @param context [Context] used to initialize the [PrintHelper].
 * @param absolutePath the absolute path to the [Bitmap] file to decode
 * @param bitmapName name of the document to be provided to the print system
 */

fun showPrintScreen(context: Context, absolutePath: String, bitmapName: String) {
    PrintHelper(context).run {
        BitmapFactory.decodeFile(absolutePath).let {
            // SCALE_MODE_FIT scales the whole image to fit the page without cropping.
            scaleMode = PrintHelper.SCALE_MODE_FIT
            printBitmap(bitmapName, it)
        }
    }
}

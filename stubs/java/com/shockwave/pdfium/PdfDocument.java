/*
 * Stand-in for the native PDF library's document handle: that library's engine is an Android-ABI
 * native library that cannot load on a desktop JVM. Holds the parsed document (read by the served
 * pure-Java PDF library) and the descriptor it was opened from, which closeDocument closes.
 */
package com.shockwave.pdfium;

import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.pdmodel.PDDocument;

import java.util.HashSet;
import java.util.Set;

public class PdfDocument {

    final PDDocument document;
    final ParcelFileDescriptor parcelFileDescriptor;
    final Set<Integer> openedPages = new HashSet<>();

    PdfDocument(PDDocument document, ParcelFileDescriptor parcelFileDescriptor) {
        this.document = document;
        this.parcelFileDescriptor = parcelFileDescriptor;
    }

    public boolean hasPage(int index) {
        return openedPages.contains(index);
    }
}

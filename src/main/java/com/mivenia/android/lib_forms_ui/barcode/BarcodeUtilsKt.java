/*
 * Groups string constants for barcodes: lowercase symbology identifiers, all-zero placeholder
 * digit strings for the fixed-length formats, and an INVALID marker. The class has no methods and
 * holds no state.
 */
package com.mivenia.android.lib_forms_ui.barcode;

import org.jetbrains.annotations.NotNull;

/**
 * Contains constant values for barcodes and symbologies.
 */

public final class BarcodeUtilsKt {
    @NotNull
    public static final String AZTEC_SYMBOLOGY = "aztec";
    @NotNull
    public static final String CODE_128_SYMBOLOGY = "code128";
    @NotNull
    public static final String CODE_39_SYMBOLOGY = "code39";
    @NotNull
    public static final String CODE_93_SYMBOLOGY = "code93";
    @NotNull
    public static final String RSS_SYMBOLOGY = "rss";
    @NotNull
    public static final String QR_SYMBOLOGY = "qr";
    @NotNull
    public static final String EAN13_SYMBOLOGY = "ean13";
    @NotNull
    public static final String EAN8_SYMBOLOGY = "ean8";
    @NotNull
    public static final String UPC_A_SYMBOLOGY = "upc-a";
    @NotNull
    public static final String UPC_E_SYMBOLOGY = "upc-e";
    @NotNull
    public static final String PDF417_SYMBOLOGY = "pdf417";
    @NotNull
    public static final String ITF_SYMBOLOGY = "itf";
    /**
     * The placeholders are strings of zeros with fixed lengths: 13 for EAN-13, 8 for EAN-8, 14 for
     * ITF, 12 for UPC-A and 8 for UPC-E.
     */
    @NotNull
    public static final String EAN13_PLACEHOLDER = "0000000000000";
    @NotNull
    public static final String EAN8_PLACEHOLDER = "00000000";
    @NotNull
    public static final String ITF_PLACEHOLDER = "00000000000000";
    @NotNull
    public static final String UPCA_PLACEHOLDER = "000000000000";
    @NotNull
    public static final String UPCE_PLACEHOLDER = "00000000";
    /**
     * Unlike the other placeholders, this one is text rather than digits.
     */
    @NotNull
    public static final String INVALID_PLACEHOLDER = "INVALID";
}

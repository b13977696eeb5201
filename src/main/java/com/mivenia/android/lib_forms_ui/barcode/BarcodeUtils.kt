/*
 * Turns text into a barcode image drawn straight into a caller's Bitmap with ZXing writers, and
 * reports any failure back to the owning XVBarcodeView. setSymbology must run first: it picks the
 * writer, the ZXing format and a placeholder string, all kept as state that createBitmap reads.
 * createBitmap encodes at the bitmap's own size and paints set modules black, or gray when the
 * contents equal the placeholder, so a placeholder barcode looks different from a real one.
 */
package com.mivenia.android.lib_forms_ui.barcode

import android.graphics.Bitmap
import android.net.Uri
import androidx.annotation.ColorInt
import com.google.zxing.BarcodeFormat
import com.google.zxing.Writer
import com.google.zxing.aztec.AztecWriter
import com.google.zxing.common.BitMatrix
import com.google.zxing.oned.Code128Writer
import com.google.zxing.oned.Code39Writer
import com.google.zxing.oned.EAN13Writer
import com.google.zxing.oned.EAN8Writer
import com.google.zxing.oned.ITFWriter
import com.google.zxing.oned.UPCAWriter
import com.google.zxing.qrcode.QRCodeWriter
import com.mivenia.android.lib_forms_ui.R
import com.google.zxing.oned.Code93Writer
import com.google.zxing.oned.UPCEWriter

class BarcodeUtils(private val xvBarcodeView: XVBarcodeView) {

    /**
     * Fill color used instead of black when the contents match placeholderValue; read once from
     * resources at construction.
     */
    @ColorInt
    private var gray = xvBarcodeView.context.getColor(R.color.image_place_holder_grey)

    private lateinit var writer: Writer
    private lateinit var format: BarcodeFormat
    /**
     * Readable from outside but only assigned by setSymbology; after setSymbology("ean13") it
     * holds thirteen zeros.
     */
    lateinit var placeholderValue: String
        private set

    /**
     * Fills the given bitmap with contents encoded at its full size. Contents are encoded as
     * given, so a space is carried as a space.
     */
    fun createBitmap(contents: String?, bitmap: Bitmap) {

        try {

            // A null input is reported as a failure and the bitmap is left untouched.
            if (contents == null) {
                xvBarcodeView.onBarcodeGenerationFailure()
                return
            }

            val width = bitmap.width
            val height = bitmap.height


            // Encoded barcode matrix
            val result: BitMatrix

            // which chars should be encoded by the barcode
            val contentsToEncode = contents

            // encode barcode
            result = writer.encode(
                contentsToEncode,
                format,
                width,
                height
            )

            // e. g. white is no fill, black is fill, grey is to indicate placeholder value
            val whiteColor = -0x1
            val blackColor = -0x1000000
            // One int per pixel, filled row by row so the layout matches setPixels with a stride
            // of width.
            val pixels = IntArray(width * height)
            var currentPixel = 0

            // which color for which filling
            for (y in 0 until height) {
                for (x in 0 until width) {
                    val resultSet = result.get(x, y)
                    // Worked example: after setSymbology("ean8") with contents "00000000", every
                    // set module becomes gray; any other contents give black modules on white.
                    val currentPixelColor =
                        if (resultSet && (contents == placeholderValue)) gray else if (resultSet) blackColor else whiteColor
                    pixels[currentPixel++] = currentPixelColor
                }
            }

            // fill the given bitmap
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        } catch (e: Exception) {
            // Any exception ends here and is reported as a generation failure instead of being
            // thrown. That includes a writer rejecting contents its format cannot encode, and
            // reading writer, format or placeholderValue before setSymbology has run.
            xvBarcodeView.onBarcodeGenerationFailure()
        }

    }

    /**
     * Sets the proper bar code writer, the format and the placeholder value depending on the
     * barcode symbology.
     */
    fun setSymbology(symbology: String) {
        // Matching is exact and case-sensitive, so "QR" or "EAN13" reach the else branch.
        when (symbology) {
            "code39" -> {
                writer = Code39Writer()
                format = BarcodeFormat.CODE_39
                // The numeric symbologies get a placeholder made only of zeros, the others the
                // word INVALID.
                placeholderValue = "INVALID"
            }
            "code93" -> {
                writer = Code93Writer()
                format = BarcodeFormat.CODE_93
                placeholderValue = "INVALID"
            }
            "qr" -> {
                writer = QRCodeWriter()
                format = BarcodeFormat.QR_CODE
                placeholderValue = "INVALID"
            }
            "itf" -> {
                writer = ITFWriter()
                format = BarcodeFormat.ITF
                placeholderValue = "00000000000000"
            }
            "ean8" -> {
                writer = EAN8Writer()
                format = BarcodeFormat.EAN_8
                placeholderValue = "00000000"
            }
            "aztec" -> {
                writer = AztecWriter()
                format = BarcodeFormat.AZTEC
                placeholderValue = "INVALID"
            }
            "ean13" -> {
                writer = EAN13Writer()
                format = BarcodeFormat.EAN_13
                placeholderValue = "0000000000000"
            }
            "upc-a" -> {
                writer = UPCAWriter()
                format = BarcodeFormat.UPC_A
                placeholderValue = "000000000000"
            }
            "upc-e" -> {
                writer = UPCEWriter()
                format = BarcodeFormat.UPC_E
                placeholderValue = "00000000"
            }
            "code128" -> {
                writer = Code128Writer()
                format = BarcodeFormat.CODE_128
                placeholderValue = "INVALID"
            }
            else -> {
                // Unlike encoding errors, this is not caught here: it reaches the caller of
                // setSymbology, and the previous writer, format and placeholder stay in place.
                throw RuntimeException("Unsupported barcode symbology: $symbology")
            }
        }
    }
}

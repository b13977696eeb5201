/*
 * Stand-in for the barcode scanning SDK's Barcode result: detection needs Google services or its
 * native library, neither of which runs here, so the scanning stand-in builds results itself. The
 * app reads only the raw value.
 */
package com.google.mlkit.vision.barcode;

public class Barcode {

    private final String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    /** The decoded content, or null when it could not be decoded as text. */
    public String getRawValue() {
        return rawValue;
    }
}

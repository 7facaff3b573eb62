// Stand-in for com.google.mlkit.vision.barcode.Barcode (ML Kit barcode-scanning): a code found in an image.
package com.google.mlkit.vision.barcode;

import android.graphics.Rect;

public class Barcode {
    public static final int FORMAT_UNKNOWN = -1;
    public static final int FORMAT_ALL_FORMATS = 0;
    public static final int FORMAT_CODE_128 = 1;
    public static final int FORMAT_CODE_39 = 2;
    public static final int FORMAT_EAN_13 = 32;
    public static final int FORMAT_QR_CODE = 256;
    public static final int TYPE_TEXT = 7;

    private final String rawValue;
    private final int format;
    private final Rect boundingBox;

    Barcode(String rawValue, int format, Rect boundingBox) {
        this.rawValue = rawValue;
        this.format = format;
        this.boundingBox = boundingBox;
    }

    public String getRawValue() {
        return rawValue;
    }

    public String getDisplayValue() {
        return rawValue;
    }

    public int getFormat() {
        return format;
    }

    public int getValueType() {
        // Always TYPE_TEXT in this stub, unlike ML Kit, which reports the kind of value it parsed,
        // such as a URL or contact details.
        return TYPE_TEXT;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }
}

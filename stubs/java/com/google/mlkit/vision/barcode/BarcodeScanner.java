// Stand-in for com.google.mlkit.vision.barcode.BarcodeScanner (ML Kit barcode-scanning): finds in every image the
// code a test set (standin.StandIns.setScannedCode), nothing while none is set.
package com.google.mlkit.vision.barcode;

import android.graphics.Rect;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import java.io.Closeable;
import java.util.Collections;
import java.util.List;
import standin.StandIns;

public class BarcodeScanner implements Closeable {
    private final BarcodeScannerOptions options;

    BarcodeScanner(BarcodeScannerOptions options) {
        this.options = options;
    }

    /**
     * The set code, its box in the middle of the image (half its width, a quarter of its height), in the upright
     * image's coordinates (a frame turned by 90 or 270 degrees has its sides swapped), as ML Kit gives them.
     */
    public Task<List<Barcode>> process(InputImage image) {
        // The image's pixels are never read; only its size and rotation shape the box, unlike ML
        // Kit, which searches the frame.
        String code = StandIns.scannedCode();
        int format = StandIns.scannedCodeFormat();
        boolean wanted = options.formats == Barcode.FORMAT_ALL_FORMATS || (options.formats & format) != 0;
        if (code == null || !wanted) return Tasks.forResult(Collections.<Barcode>emptyList());
        boolean sideways = image.getRotationDegrees() % 180 != 0;
        int w = sideways ? image.getHeight() : image.getWidth();
        int h = sideways ? image.getWidth() : image.getHeight();
        Rect box = new Rect(w / 4, h * 3 / 8, w * 3 / 4, h * 5 / 8);
        return Tasks.forResult(Collections.singletonList(new Barcode(code, format, box)));
    }

    /**
     * Empty in this stub; ML Kit's close frees the detector's resources.
     */
    @Override
    public void close() {
    }
}

// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps): a marker's image.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The image; null for the default marker. (Not SDK API.) */
    public Bitmap standInBitmap() {
        return bitmap;
    }
}

/*
 * Supplies a static setter that places an ImageSizeCalculator into the bitMapHelper field of
 * CroppingImageActivity.
 */
package com.dalverex.dayworkapp.presentation.crop_image;

import com.dalverex.dayworkapp.core.auth.ImageSizeCalculator;

/**
 * Members injector for CroppingImageActivity; it only assigns the field, so it must run before the
 * activity reads imageSizeCalculator.
 */
public final class CroppingImageActivity_MembersInjector implements dagger.MembersInjector<CroppingImageActivity> {

    public static void injectBitMapHelper(CroppingImageActivity activity, ImageSizeCalculator imageSizeCalculator) {
        // The stored object is the ImageSizeCalculator passed in, held under the field name
        // bitMapHelper, and a later call replaces it.
        activity.bitMapHelper = imageSizeCalculator;
    }

    @Override
    public void injectMembers(CroppingImageActivity instance) {
        // fields are set through the static inject methods
    }
}

package com.dalverex.dayworkapp.presentation.crop_image;

import com.dalverex.dayworkapp.core.auth.ImageSizeCalculator;

/**
 * Members injector for CroppingImageActivity; it only assigns the field, so it must run before the
 * activity reads imageSizeCalculator.
 */
public final class CroppingImageActivity_MembersInjector implements dagger.MembersInjector<CroppingImageActivity> {

    public static void injectImageSizeCalculator(CroppingImageActivity activity, ImageSizeCalculator imageSizeCalculator) {
        activity.imageSizeCalculator = imageSizeCalculator;
    }

}

/*
 * Converts a PhotoRaw from the API into a PhotoEntity, copying imageIndex and url across.
 */
package com.dalverex.dayworkapp.data.resume.photo

import javax.inject.Inject
import io.reactivex.functions.Function

import resume.photo.PhotoEntity

class RawToEntityPhotoMapper @Inject constructor() : Function<PhotoRaw, PhotoEntity?> {

    // Photos without a URL are mapped to null
    override fun apply(raw: PhotoRaw): PhotoEntity? {
        // The elvis return also narrows url to a non-null String for the constructor; for example,
        // url=null with imageIndex=2 yields null.
        val url = raw.url ?: return null
        return PhotoEntity(
            photoIndex = raw.imageIndex,
            photoUrl = url
        )
    }
}

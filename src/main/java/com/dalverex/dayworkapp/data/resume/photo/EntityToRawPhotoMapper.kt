/*
 * Converts a PhotoEntity into its PhotoRaw wire form by copying photoUrl to url and photoIndex to
 * imageIndex; as an RxJava Function it can be passed to map.
 */
package com.dalverex.dayworkapp.data.resume.photo

import javax.inject.Inject
import io.reactivex.functions.Function

import resume.photo.PhotoEntity

class EntityToRawPhotoMapper @Inject constructor() : Function<PhotoEntity, PhotoRaw> {

    override fun apply(entity: PhotoEntity): PhotoRaw {
        val photoRaw = PhotoRaw(url = entity.photoUrl, imageIndex = entity.photoIndex)
        return photoRaw
    }
}

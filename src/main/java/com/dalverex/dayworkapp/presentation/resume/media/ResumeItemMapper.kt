/*
 * Converts a PhotoEntity into a PhotoItemChildViewEntity, copying only the photo index and URL. As
 * an RxJava Function it can be passed to operators such as map.
 */
package com.dalverex.dayworkapp.presentation.resume.media

import javax.inject.Inject
import com.dalverex.dayworkapp.presentation.resume.photolist.child.PhotoItemChildViewEntity
import io.reactivex.functions.Function
import resume.photo.PhotoEntity

class ResumeItemMapper @Inject constructor() : Function<PhotoEntity, PhotoItemChildViewEntity> {

    override fun apply(entity: PhotoEntity): PhotoItemChildViewEntity {
        return PhotoItemChildViewEntity(
            photoIndex = entity.photoIndex,
            photoUrl = entity.photoUrl
        )
    }
}

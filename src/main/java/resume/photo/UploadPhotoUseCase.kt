/*
 * Uploads one photo to a storage path built from the current user's ID and the photo's slot index,
 * then returns a copy of the photo whose photoUrl is the download link.
 */
package resume.photo

import javax.inject.Inject
import app.storage.paths.UploadPaths
import app.upload.UploadRepository
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.domain.user.UserRepository
import io.reactivex.Single

class UploadPhotoUseCase @Inject constructor(
    private val fileUploader: UploadRepository,
    private val userRepository: UserRepository
) : SingleUseCase<PhotoEntity, PhotoEntity>() {

    override fun buildUseCase(param: PhotoEntity): Single<PhotoEntity> {
        return userRepository.getUserID()
            .flatMap {
                // The slot index becomes the file name part of the path, for example slot 2 gives
                // "2".
                fileUploader.upload(param.photoUrl, UploadPaths.profileImagePath(it, param.photoIndex.toString()))
            }.map {
                // A throw from getOrThrow inside map surfaces as an error of the Single; a null
                // downloadableLink becomes an empty string.
                param.copy(photoUrl = it.getOrThrow().downloadableLink ?: "") }
    }
}

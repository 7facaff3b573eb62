package app.ot

import javax.inject.Inject
import android.util.Patterns
import app.storage.paths.UploadPaths
import app.network.error.ApiException2.UnexpectedException
import app.upload.UploadRepository
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import com.dalverex.dayworkapp.domain.user.UserRepository
import com.dalverex.dayworkapp.domain.work.OTEntity
import com.dalverex.dayworkapp.domain.work.WorkRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.rxkotlin.Singles

/**
 * Submits OT update request to the server.
 *
 *
 * Photo evidence is required, so this UseCase first checks the [OTEntity.photoAttachedUri] variable.
 *
 * If [OTEntity.photoAttachedUri] is null, OT update fails. If it is already a web URL, it is used as is;
 * otherwise the photo is uploaded first and replaced by its download link.
 */
class UpdateOtUseCase @Inject constructor(
    private val workRepository: WorkRepository,
    private val userRepository: UserRepository,
    private val fileUploader: UploadRepository
) : CompletableUseCase<OTEntity>() {

    /**
     * Same flow as creation, but the user ID still decides the upload path, so a photo re-uploaded
     * on update lands under the current user.
     */
    override fun buildUseCase(param: OTEntity): Completable =
        Singles.zip(
            userRepository.getUserID(),
            Single.just(param)
        )
            .compose(buildEvidenceUpload())
            .flatMapCompletable {
                workRepository.updateOT(it)
            }

    private fun buildEvidenceUpload() = SingleTransformer<Pair<String, OTEntity>, OTEntity> { source ->
        source.flatMap { (userID, otEntity) ->
            val photoAttachedUri = otEntity.photoAttachedUri
            // A null photo becomes an error on the Completable; updateOT is never reached.
            if (photoAttachedUri == null) {
                throw UnexpectedException("OT evidence image is a must!")
            }

            // Only values matching a web URL skip the upload, so an already stored download link
            // is not uploaded again on every update.
            if (Patterns.WEB_URL.matcher(photoAttachedUri).matches()) {
                Single.just(otEntity)
            } else {
                fileUploader.upload(
                    photoAttachedUri,
                    UploadPaths.otPhotoPath(otEntity.workId, otEntity.workUnitId, userID)
                ).map { result ->
                    val (downloadLink) = result.getOrThrow()
                    // The copy carries the download link into updateOT, leaving the caller's
                    // entity unchanged.
                    otEntity.copy(photoAttachedUri = downloadLink)
                }
            }
        }
    }
}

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
 * Submits OT creation request to the server.
 *
 *
 * Photo evidence is required, so this UseCase first checks the [OTEntity.photoAttachedUri] variable.
 * If it is null, OT creation fails. If it is already a web URL, it is used as is; otherwise the photo
 * is uploaded first and replaced by its download link.
 *
 */
class CreateOtUseCase @Inject constructor(
    private val workRepository: WorkRepository,
    private val userRepository: UserRepository,
    private val fileUploader: UploadRepository
) : CompletableUseCase<OTEntity>() {

    /**
     * The user ID is fetched before the entity is touched, because the upload path needs it even
     * when no upload happens.
     */
    override fun buildUseCase(param: OTEntity): Completable =
        Singles.zip(
            userRepository.getUserID(),
            Single.just(param)
        )
            .compose(buildEvidenceUpload())
            .flatMapCompletable {
                // Runs only after any needed upload has finished and replaced the URI.
                workRepository.createOT(it)
            }

    private fun buildEvidenceUpload() = SingleTransformer<Pair<String, OTEntity>, OTEntity> { source ->
        source.flatMap { (userID, otEntity) ->
            val photoAttachedUri = otEntity.photoAttachedUri
            // A null photo is thrown inside flatMap, so it reaches subscribers as an error on the
            // Completable and createOT is never called.
            if (photoAttachedUri == null) {
                throw UnexpectedException("OT evidence image is a must!")
            }

            // A value that already matches a web URL is treated as uploaded; anything else, such
            // as a local content URI, is sent to the uploader.
            if (Patterns.WEB_URL.matcher(photoAttachedUri).matches()) {
                Single.just(otEntity)
            } else {
                fileUploader.upload(
                    photoAttachedUri,
                    UploadPaths.otPhotoPath(otEntity.workId, otEntity.workUnitId, userID)
                ).map { result ->
                    val (downloadLink) = result.getOrThrow()
                    // The entity is copied, not mutated, so the caller's param keeps its original
                    // local URI.
                    otEntity.copy(photoAttachedUri = downloadLink)
                }
            }
        }
    }
}

/*
 * Creates a work leave after preparing its evidence image. buildUseCase zips the user id from
 * UserRepository with the entity into a Pair. The transformer then uploads a local image when it
 * can and swaps in the returned link. Only after that step does createWorkLeave receive the
 * resulting entity, so an upload error means nothing is created.
 */
package com.dalverex.dayworkapp.domain.work.leave

import javax.inject.Inject
import android.util.Patterns
import app.storage.paths.UploadPaths
import app.network.error.ApiException2
import app.upload.UploadRepository
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import com.dalverex.dayworkapp.domain.user.UserRepository
import com.dalverex.dayworkapp.domain.work.WorkRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.rxkotlin.Singles

class CreateWorkLeave @Inject constructor(
    private val workRepository: WorkRepository,
    private val userRepository: UserRepository,
    private val fileUploader: UploadRepository
) : CompletableUseCase<WorkLeaveEntity>() {
    // Uploads a local evidence image and replaces its path with the downloadable link
    private fun uploadEvidenceImage() = SingleTransformer<Pair<String, WorkLeaveEntity>, WorkLeaveEntity> {
        // A null imageURL throws inside flatMap, and RxJava emits that as an error, so nothing is
        // uploaded or created.
        it.flatMap { (token, workLeave) ->
            workLeave.imageURL
                ?: throw ApiException2.UnexpectedException("OT evidence image is a must!")
            // For example, a local path with workID 5 and workUnitID 9 is uploaded to
            // otPhotoPath(5, 9, token) and replaced by its downloadable link. A value that matches
            // WEB_URL, or an entity with a null workUnitID, passes on unchanged.
            if (Patterns.WEB_URL.matcher(workLeave.imageURL).matches()) Single.just(workLeave)
            else workLeave.workUnitID?.let { workUnitId ->
                fileUploader.upload(
                    src = workLeave.imageURL,
                    des = UploadPaths.otPhotoPath(workLeave.workID, workUnitId, token)
                ).map { workLeave.copy(imageURL = it.getOrThrow().downloadableLink) }
            } ?: Single.just(workLeave)
        }
    }

    override fun buildUseCase(param: WorkLeaveEntity): Completable {
        return Singles.zip(userRepository.getUserID(), Single.just(param)).compose(uploadEvidenceImage()).flatMapCompletable(workRepository::createWorkLeave)
    }
}

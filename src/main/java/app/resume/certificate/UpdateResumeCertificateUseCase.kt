/*
 * Saves a certificate section after uploading any local certificate images. Certificates pass in
 * order through concatMap, each paired with the user ID. The upload transformer then swaps local
 * image paths for downloadable links. The results are collected into a list and written with the
 * original noExperience flag. A fresh fetch follows so the store reflects the saved state.
 */
package app.resume.certificate

import javax.inject.Inject
import android.util.Patterns
import app.resume.ResumeRepository
import app.storage.paths.UploadPaths
import app.upload.UploadRepository
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.data.mapSingleNetworkErrors
import com.dalverex.dayworkapp.domain.user.UserRepository
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer

class UpdateResumeCertificateUseCase @Inject constructor(private val resumeRepository: ResumeRepository,
                                     private val fileUploader: UploadRepository,
                                     private val userRepository: UserRepository,
                                     private val fetchResumeCertificateUseCase: FetchResumeCertificateStateUseCase)
    : CompletableUseCase<ResumeCertificateState>() {

    override fun buildUseCase(param: ResumeCertificateState): Completable {
        // An empty certificate list still yields an empty list from toList, so the update and the
        // refetch run with no certificates.
        return Flowable.fromIterable(param.rsCertificates)
                .concatMap { rsc -> userRepository.getUserID().map { it to rsc}.toFlowable() }
                .compose(createUploadTransformer())
                .toList()
                .flatMapCompletable {
                    timber.log.Timber.d("Upload list: $it")
                    resumeRepository.updateResumeCertificateState(
                            ResumeCertificateState(param.noExperience, it))
                            .andThen(fetchResumeCertificateUseCase())
                }
    }

    private fun createUploadTransformer(): FlowableTransformer<Pair<String, ResumeCertificateEntity>, ResumeCertificateEntity> {
        return FlowableTransformer {
            upstream ->
            upstream.concatMap {
                val userID = it.first
                val rsc = it.second
                val rscImageUrl = rsc.imageUrl
                // Local files are uploaded first; web URLs are already remote
                if(rscImageUrl.isNullOrBlank() || Patterns.WEB_URL.matcher(rscImageUrl).matches()) {
                    timber.log.Timber.d("No upload need for: ${rsc.title}")
                    Flowable.just(rsc)
                } else {
                    val target = UploadPaths.resumeCertificatePath(userID)
                    // Images go under the user-specific path from
                    // UploadPaths.resumeCertificatePath, one at a time, because concatMap waits
                    // for each upload to finish.
                    fileUploader.upload(rscImageUrl, target)
                            .doOnSubscribe { timber.log.Timber.d("Uploading photo: ${rsc.title}") }
                            .compose(mapSingleNetworkErrors())
                            .map { rsc.copy(imageUrl = it.getOrThrow().downloadableLink) }
                            .toFlowable()
                }
            }
        }
    }
}

/*
 * Creates a user certificate in three steps. It uploads the primary image to a path built from the
 * current user ID. It then saves a copy of the certificate that holds the uploaded link in place
 * of the local path. Finally it refreshes the stored certificate list through
 * FetchUserCertificateUseCase. The returned Completable finishes only after that refresh finishes.
 */
package app.certificate

import javax.inject.Inject
import app.storage.paths.UploadPaths
import app.network.error.ApiException2
import app.upload.UploadRepository
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.data.mapSingleNetworkErrors
import com.dalverex.dayworkapp.domain.user.UserRepository
import io.reactivex.Completable

class CreateUserCertificateUseCase @Inject constructor(
    private val certificateRepository: CertificateRepository,
    private val fetchUserCertificateUseCase: FetchUserCertificateUseCase,
    private val userRepository: UserRepository,
    private val fileUploader: UploadRepository
) : CompletableUseCase<UserCertificate>() {
    /**
     * A null primary image throws inside flatMap, which ends the chain with an error before any
     * upload or save runs.
     */
    override fun buildUseCase(param: UserCertificate): Completable =
        userRepository.getUserID()
            .flatMap { userId ->
                val primaryImg = param.certPrimaryImageUrl
                    ?: throw ApiException2.UnexpectedException("Both primary & secondary image must be included!")

                // getOrThrow rethrows a failed upload result as an error, so the repository only
                // ever receives a downloadable link.
                fileUploader.upload(primaryImg, UploadPaths.idCardPrimaryPath(userId))
                    .compose(mapSingleNetworkErrors())
                    .map { it.getOrThrow().downloadableLink }
                    .map { param.copy(certPrimaryImageUrl = it) }
                    .subscribeOn(schedulerProvider.io())
            }
            .flatMapCompletable { newUserCert ->
                certificateRepository.createUserCertificate(newUserCert)
                    .andThen(fetchUserCertificateUseCase())
            }
}

/*
 * Uploads the user's ID-card certificate and saves it. The chain first checks that the ID-card
 * document may be updated. It then pairs the user ID with the given certificate and swaps a
 * primary image that is not a web URL for the link returned by the upload. Finally it saves the
 * certificate and runs the certificate fetch use case. Each step starts only after the previous
 * one succeeds, so an error at any point ends the Completable.
 */
package app.certificate

import javax.inject.Inject
import android.util.Patterns
import app.network.error.ApiException2
import app.storage.paths.UploadPaths
import app.upload.UploadRepository
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.data.mapSingleNetworkErrors
import com.dalverex.dayworkapp.domain.user.UserRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleTransformer

class UploadCertificate @Inject constructor(private val certificateRepository: CertificateRepository,
                        private val fetchUserCertificateUseCase: FetchUserCertificateUseCase,
                        private val userRepository: UserRepository,
                        private val fileUploader: UploadRepository)
    : CompletableUseCase<UserCertificateEntity>() {

    override fun buildUseCase(param: UserCertificateEntity): Completable {
        return certificateRepository.checkUpdateable(DocumentType.ID_CARD.code)
                .andThen(userRepository.getUserID().map { it to param })
                .compose(uploadTransformer())
                .flatMapCompletable {
                    // Saves the certificate that carries the uploaded link, not the original
                    // param.
                    certificateRepository.updateUserCertificate(it)
                            .andThen(fetchUserCertificateUseCase())
                }
    }

    /**
     * A null primary image ends the chain with UnexpectedException, since the throw happens inside
     * flatMap. A value that already matches a web URL passes through unchanged, and anything else
     * is uploaded under the user's ID-card path.
     */
    private fun uploadTransformer(): SingleTransformer<Pair<String, UserCertificateEntity>, UserCertificateEntity> {
        return SingleTransformer {
            it.flatMap { (userID, userCertificate) ->
                val primaryImageUrl = userCertificate.certPrimaryImageUrl
                        ?: throw ApiException2.UnexpectedException("Primary card must not be null!")

                if (Patterns.WEB_URL.matcher(primaryImageUrl).matches())
                    userCertificate.let { Single.just(it) }
                else
                    fileUploader.upload(primaryImageUrl, UploadPaths.idCardPrimaryPath(userID))
                            .compose(mapSingleNetworkErrors())
                            .map { result ->
                                result.getOrThrow().let { uploadResult ->
                                    userCertificate.copy(certPrimaryImageUrl = uploadResult.downloadableLink)
                                }
                            }
            }
        }
    }
}

package app.certificate

import android.util.Patterns
import app.network.error.ApiException
import app.storage.paths.UploadPaths
import app.upload.UploadRepository
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.data.mapSingleNetworkErrors
import com.dalverex.dayworkapp.domain.user.UserRepository
import i.a.b
import i.a.d0
import i.a.y

class UploadCertificate(private val certificateRepository: CertificateRepository,
                        private val fetchUserCertificateUseCase: FetchUserCertificateUseCase,
                        private val userRepository: UserRepository,
                        private val fileUploader: UploadRepository)
    : CompletableUseCase<UserCertificateEntity>() {

    override fun buildUseCase(param: UserCertificateEntity): b {
        // The update check runs first; the user ID is fetched only after it completes.
        return certificateRepository.checkUpdateable(DocumentType.ID_CARD.code)
                .e(userRepository.getUserID().y { it to param })
                .d(uploadTransformer())
                .t {
                    certificateRepository.updateUserCertificate(it)
                            .c(fetchUserCertificateUseCase())
                }
    }

    private fun uploadTransformer(): d0<Pair<String, UserCertificateEntity>, UserCertificateEntity> {
        return d0 {
            it.s { (userID, userCertificate) ->
                val primaryImageUrl = userCertificate.certPrimaryImageUrl
                        ?: throw ApiException.UnexpectedException("Primary card must not be null!")

                // A value that is already a web URL is taken as uploaded and kept as it is;
                // anything else is treated as a local path and uploaded under the user's ID-card
                // path.
                if (Patterns.WEB_URL.matcher(primaryImageUrl).matches())
                    userCertificate.let { y.x(it) }
                else
                    fileUploader.upload(primaryImageUrl, UploadPaths.idCardPrimaryPath(userID))
                            .d(mapSingleNetworkErrors())
                            .y { result ->
                                result.getOrThrow().let { uploadResult ->
                                    userCertificate.copy(certPrimaryImageUrl = uploadResult.downloadableLink)
                                }
                            }
            }
        }
    }
}

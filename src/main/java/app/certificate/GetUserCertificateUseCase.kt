/*
 * Reads the user's certificates from the repository and passes them through UserCertificateMapper,
 * which adds an entry for each document type the list lacks.
 */
package app.certificate

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

class GetUserCertificateUseCase @Inject constructor(
    private val certificateRepository: CertificateRepository
) : SingleUseCase<Placeholder, List<UserCertificate>>() {
    override fun buildUseCase(params: Placeholder): Single<out List<UserCertificate>> =
        certificateRepository.getUserCertificate().map(UserCertificateMapper)
}

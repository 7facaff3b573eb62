/*
 * Deletes a certificate by its id through the repository, then runs FetchUserCertificateUseCase as
 * one Completable.
 */
package app.certificate

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import com.dalverex.dayworkapp.core.usecase.invoke

class RemoveUserCertificateUseCase @Inject constructor(
    private val certificateRepository: CertificateRepository,
    private val fetchUserCertificateUseCase: FetchUserCertificateUseCase
) : CompletableUseCase<Int>() {
    override fun buildUseCase(params: Int) = removeCertificate(params)

    /**
     * andThen subscribes to the fetch only after the removal completes, so a failed removal ends
     * with its error and no fetch runs.
     */
    protected fun removeCertificate(certificateId: Int) =
        certificateRepository.removeUserCertificate(certificateId)
            .andThen(fetchUserCertificateUseCase())
}

/*
 * Loads the user's certificates from the repository and puts them into the certificate store. Any
 * document type code the server returned no certificate for gets an empty certificate in the
 * store. The caller sees only completion or an error. Errors are logged and then passed on.
 */
package app.certificate

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class FetchUserCertificateUseCase @Inject constructor(
    private val certificateRepository: CertificateRepository,
    private val userCertificateStore: UserCertificateStore
) : CompletableUseCase<Placeholder>() {
    override fun buildUseCase(param: Placeholder): Completable =
        certificateRepository.getUserCertificate()
            .doOnSuccess { remoteCerts ->
                val localCerts = remoteCerts.toMutableList()

                val serverSidedCertIds = remoteCerts.map { it.certId }
                val allCertIds = DocumentType.values().map { it.code }

                // Document types the server has no certificate for get an empty local one
                val missingCertIds = allCertIds - serverSidedCertIds
                // Example: with codes [1] and a server list holding only certificate 2, the store
                // receives [certificate 2, empty certificate 1]. Server entries keep their order
                // and the added entries follow them.
                if (missingCertIds.isNotEmpty()) {
                    missingCertIds.forEach { certId ->
                        localCerts.add(UserCertificate.createWithId(certId))
                    }
                }

                userCertificateStore.setValue(localCerts)
            }
            .flatMapCompletable { Completable.complete() }
            .doOnError { timber.log.Timber.e("MLOG FetchUserCertificateUseCase: ${it.message}") }
}

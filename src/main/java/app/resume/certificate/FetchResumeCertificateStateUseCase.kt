/*
 * Triggers the repository's certificate-state fetch; the Placeholder parameter is ignored and the
 * repository Completable is returned unchanged.
 */
package app.resume.certificate

import javax.inject.Inject
import app.resume.ResumeRepository
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class FetchResumeCertificateStateUseCase @Inject constructor(private val resumeRepository: ResumeRepository)
    : CompletableUseCase<Placeholder>() {

    override fun buildUseCase(param: Placeholder): Completable {
        return resumeRepository.fetchResumeCertificateState()
    }
}

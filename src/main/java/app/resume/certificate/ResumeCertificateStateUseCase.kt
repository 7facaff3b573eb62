/*
 * Streams the certificate state from ResumeCertificateStateStore, first fetching it through the
 * repository when the store holds no value yet.
 */
package app.resume.certificate

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.data.resume.certificate.ResumeCertificateStateStore
import io.reactivex.Flowable

class ResumeCertificateStateUseCase @Inject constructor(private val resumeCertificateStateStore: ResumeCertificateStateStore,
                                    private val fetchResumeCertificateUseCase: FetchResumeCertificateStateUseCase)
    : FlowableUseCase<Placeholder, ResumeCertificateState>() {

    override fun buildUseCase(param: Placeholder): Flowable<out ResumeCertificateState> {
        // The store's value is checked once, when the stream is built. If it is empty, reading
        // starts only after the fetch completes, and a failed fetch ends the stream with that
        // error.
        return if(resumeCertificateStateStore.value != null) {
            resumeCertificateStateStore.retrieve()
        } else {
            fetchResumeCertificateUseCase().andThen(resumeCertificateStateStore.retrieve())
        }
    }
}

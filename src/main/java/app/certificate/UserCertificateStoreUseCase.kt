/*
 * Streams the user's certificate list from UserCertificateStore and runs
 * FetchUserCertificateUseCase first only when the store holds no value.
 */
package app.certificate

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import com.dalverex.dayworkapp.core.usecase.invoke
import io.reactivex.Flowable

class UserCertificateStoreUseCase @Inject constructor(
    private val userCertificateStore: UserCertificateStore,
    private val fetchUserCertificateUseCase: FetchUserCertificateUseCase
) : FlowableUseCase<Placeholder, List<UserCertificate>>() {
    // An empty store is filled from the remote source before it is read.
    override fun buildUseCase(params: Placeholder): Flowable<out List<UserCertificate>> = when(userCertificateStore.value) {
        // The store is checked when the stream is built, not when it is subscribed, and andThen
        // reads the store only after the fetch completes, so a fetch error ends the stream with no
        // read.
        null -> fetchUserCertificateUseCase().andThen(userCertificateStore.retrieve())
        else -> userCertificateStore.retrieve()
    }
}

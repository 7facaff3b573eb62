/*
 * Fetches the user remotely and, when the raw data holds an Android app version, saves that string
 * through AppConfigRepository.
 */
package app.version

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import com.dalverex.dayworkapp.domain.user.UserRepository
import io.reactivex.Completable

class SyncAppVersion @Inject constructor(
    private val userRepository: UserRepository,
    private val appConfigRepository: AppConfigRepository
) : CompletableUseCase<Placeholder>() {

    override fun buildUseCase(param: Placeholder): Completable {
        // The user value is dropped; a missing version skips saving but still completes, while a
        // fetch error fails the Completable.
        return userRepository.getUserFromRemote()
            .doOnSuccess { response -> response.userRaw?.android_app_version?.let(appConfigRepository::saveRemoteAppVersionToStore) }
            .flatMapCompletable { Completable.complete() }
    }

}

package com.dalverex.dayworkapp.domain.user

import javax.inject.Inject
import app.network.error.ApiException2
import app.account.usecase.ErrorMessageProvider
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

/**
 * UseCase for obtaining the fire base user uid if any
 **/
open class FireBaseUidUseCase @Inject constructor(
    open val fireBaseUserProvider: FireBaseUserProvider,
    generalMessage: ErrorMessageProvider
) : SingleUseCase<Placeholder, String>() {

    /**
     * Cached fire base user uid
     **/
    open var uid: String? = null

    /**
     * Utility function to directly fetch the uid from the user entity.
     * If obtained it will cache the value and return the value in a single
     * Emits [ApiException2.AuthException.TokenInvalidException] when no fire base user
     **/
    private fun fetchUidFromFirebase(): Single<String> {
        val user = fireBaseUserProvider.getFireBaseUser()
        // Overwrites the cache every time, so a missing user also resets uid to null.
        uid = user?.uid

        return if (uid != null) {
            Single.just(uid)
        } else {
            // Nothing is cached on this path, so the next call asks the provider again.
            Single.error(ApiException2.AuthException.TokenInvalidException)
        }
    }

    override fun buildUseCase(param: Placeholder): Single<out String> {
        // Once cached, the uid is returned without consulting the provider, even if the signed-in
        // user later changes.
        return when (val userId = uid) {
            null ->
                fetchUidFromFirebase()
            else ->
                return Single.just(userId)
        }
    }
}

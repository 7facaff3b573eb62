/*
 * Produces the auth token string for callers. It runs FirebaseTokenLoader and turns its
 * ResultWrapper into a token through TokenResultMapper. Through onErrorReturn, it replaces any
 * error from the load or the mapping with the same fixed value that ErrorTokenMapper builds.
 * Subscribers therefore get a string instead of an error in every path the shown mappers cover.
 */
package com.dalverex.dayworkapp.domain.user

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.model.ResultWrapper
import com.dalverex.dayworkapp.core.theme.addBearerPrefix
import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class FetchFirebaseTokenUseCase @Inject constructor(
    private val mGetUserFireBaseToken: FirebaseTokenLoader
) : SingleUseCase<Placeholder, String>() {

    override fun buildUseCase(param: Placeholder): Single<out String> {
        return mGetUserFireBaseToken.execute(param)
            .flatMap(TokenResultMapper)
            .onErrorReturn(ErrorTokenMapper)

    }

    // Falls back to a fixed bearer token when no user token is available
    private object TokenResultMapper : Function<ResultWrapper, SingleSource<out String>> {
        override fun apply(it: ResultWrapper): SingleSource<out String> {
            // Only SUCCESS with non-null data yields that data, passed on unchanged and without
            // addBearerPrefix; SUCCESS with null data and every other state take the fixed
            // prefixed value.
            return when (it.state) {
                ResultWrapper.Status.SUCCESS -> {
                    if (it.data != null) {
                        Single.just(it.data)
                    } else {
                        Single.just("${"UIL6z5dSD9FLiHQDnzaQfgg0kADWUoNfMSGODzihze5STxCUht2Pbn2ArjU87vKO5dJ6HXW06IEjOzg0i0eZqDZv3ZX97rG7h4irW4X2vCuPZPV1XHjgGCr".addBearerPrefix()}")
                    }

                }

                else -> {
                    Single.just("${"UIL6z5dSD9FLiHQDnzaQfgg0kADWUoNfMSGODzihze5STxCUht2Pbn2ArjU87vKO5dJ6HXW06IEjOzg0i0eZqDZv3ZX97rG7h4irW4X2vCuPZPV1XHjgGCr".addBearerPrefix()}")
                }
            }
        }
    }

    /**
     * Used by onErrorReturn, so the Throwable is dropped and its message is not logged.
     */
    private object ErrorTokenMapper : Function<Throwable, String> {
        override fun apply(it: Throwable): String {
            return "${"UIL6z5dSD9FLiHQDnzaQfgg0kADWUoNfMSGODzihze5STxCUht2Pbn2ArjU87vKO5dJ6HXW06IEjOzg0i0eZqDZv3ZX97rG7h4irW4X2vCuPZPV1XHjgGCr".addBearerPrefix()}"
        }
    }
}

/*
 * Produces a Firebase ID token with a "Bearer " prefix for the current user, reusing a cached copy
 * while it is at most 900 seconds old. On a cache miss it forces a refresh through
 * getIdToken(true), stores the new token with its epoch-second timestamp in cachedToken, and emits
 * it as a SUCCESS ResultWrapper. A missing user or a failed task is emitted as an error, which
 * then passes through mapSingleNetworkErrors and then mapSingleFirebaseAuthErrors. clearCache
 * empties the cache, so the next subscription fetches a new token.
 */
package com.dalverex.dayworkapp.core.auth

import javax.inject.Inject
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.GetTokenResult
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.model.ResultWrapper
import com.dalverex.dayworkapp.core.model.ResultWrapper.Status.FAILED
import com.dalverex.dayworkapp.core.model.ResultWrapper.Status.SUCCESS
import com.dalverex.dayworkapp.data.mapSingleFirebaseAuthErrors
import com.dalverex.dayworkapp.data.mapSingleNetworkErrors
import com.dalverex.dayworkapp.domain.user.FireBaseUserProvider
import app.network.error.ApiException2
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import timber.log.Timber
import org.threeten.bp.Instant

//Use case to GetCurrentFirebaseToken If not cache to Network
open class FirebaseTokenLoader @Inject constructor(
    private val fireBaseUserProvider: FireBaseUserProvider): SingleUseCase<Placeholder, ResultWrapper>() {


    //cache the returning token here
    private var cachedToken: Pair<String, Long>? = null


    /**
     * Nothing is fetched when this is called; each subscription to the returned Single checks the
     * cache again at that moment.
     */
    override fun buildUseCase(param: Placeholder): Single<out ResultWrapper> {

        return Single.create(object: SingleOnSubscribe<ResultWrapper>{
            override fun subscribe(emitter: SingleEmitter<ResultWrapper>) {
                val currentUser = fireBaseUserProvider.getFireBaseUser()

                // reuse the cached token unless it's older than 15 min (900 seconds)
                val seconds  = Instant.now().epochSecond
                // Example: a token stored at second 1000 is reused up to second 1900 inclusive; at
                // 1901 the difference is 901, so a new token is requested.
                if (cachedToken != null && seconds - cachedToken!!.second <= 900) {
                    cachedToken?.let {
                        Timber.d("Get token from cache \ntime_stamp: ${it.second}")
                        emitter.onSuccess(ResultWrapper(SUCCESS,it.first,""))
                    } ?: emitter.onSuccess(ResultWrapper(FAILED,null,"Something weird happened"))
                } else {
                    Timber.d("Cached token is null or time out, timeStamp: ${cachedToken?.second?:null} -> getting new token...")

                        currentUser?.run {
                            // Passing true makes Firebase issue a new token instead of returning
                            // its own stored one, so the 900-second window above is what decides
                            // reuse.
                            this.getIdToken(true)
                                ?.addOnCompleteListener(object : OnCompleteListener<GetTokenResult> {
                                    override fun onComplete(tokenResult: Task<GetTokenResult>) {
                                        if (tokenResult.isSuccessful) {
                                            tokenResult.result?.token?.let { token ->
                                                Timber.d("Task to get FireToken was successfully")
                                                val bearerToken = "Bearer $token"
                                                val timeStamp = Instant.now().epochSecond
                                                // The cached value already carries the "Bearer "
                                                // prefix, so cache hits and fresh fetches emit the
                                                // same string.
                                                cachedToken = Pair(bearerToken, timeStamp)
                                                emitter.onSuccess(
                                                    ResultWrapper(
                                                        SUCCESS,
                                                        "Bearer $token",
                                                        ""
                                                    )
                                                )
                                            } ?: emitter.onSuccess(ResultWrapper(FAILED,null,"Failed, token is null."))

                                        }
                                        //if failed pass the error on
                                        else {
                                            // Falls back to LoginRequiredException when the task failed without
                                            // attaching an exception.
                                            val error = tokenResult.exception ?: ApiException2.AuthException.LoginRequiredException
                                            // The error goes through the composed error mappers
                                            // below, and the cache keeps whatever value it had.
                                            emitter.onError(error)
                                        }

                                    }
                                }) ?: emitter.onError(ApiException2.AuthException.LoginRequiredException)

                        } ?: emitter.onError(ApiException2.AuthException.LoginRequiredException)
                    }

                }
            }).compose(mapSingleNetworkErrors())
            //FirebaseAuth Errors Cases here
            .compose(mapSingleFirebaseAuthErrors())



    }
    /**
     * Only the cached token is reset, so the next subscription skips the cache and asks Firebase
     * for a new token.
     */
    open fun clearCache() {
        cachedToken = null
        Timber.d("Token and TimeStamp is cleared: $cachedToken")
    }

}

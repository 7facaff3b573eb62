/*
 * Functions that return transformers turning low-level network failures on a Completable or Single
 * into the app's HTTP exception types. The first matching branch wins: SSL errors become
 * HttpNotFoundException, Firebase network errors and socket timeouts HttpUnauthorizedException,
 * unknown hosts HttpForbiddenException, and Retrofit HTTP errors HttpCallFailureException carrying
 * the status code. Anything else is re-emitted unchanged. Only the Single version also looks for
 * an SSLException among suppressed exceptions.
 */
package com.dalverex.dayworkapp.data

import com.google.firebase.FirebaseNetworkException

import app.network.error.ApiException2.HttpException2.HttpCallFailureException
import app.network.error.ApiException2.HttpException2.HttpForbiddenException
import app.network.error.ApiException2.HttpException2.HttpNotFoundException
import app.network.error.ApiException2.HttpException2.HttpUnauthorizedException

import io.reactivex.Completable
import io.reactivex.Single

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

import retrofit2.HttpException

fun mapCompletableNetworkErrors(): (Completable) -> Completable {

    return { completable ->
        completable.onErrorResumeNext { error ->
            when {
                error is SSLException -> {
                    Completable.error(HttpNotFoundException)
                }
                error is FirebaseNetworkException -> {
                    Completable.error(HttpUnauthorizedException)
                }
                error is SocketTimeoutException -> {
                    Completable.error(HttpUnauthorizedException)
                }
                error is UnknownHostException -> {
                    Completable.error(HttpForbiddenException)
                }
                // A 503 response, for example, becomes HttpCallFailureException(503).
                error is HttpException -> {
                    // The cast repeats the smart cast and is harmless; the value from code() is
                    // wrapped into the failure.
                    Completable.error(HttpCallFailureException((error as HttpException).code()))
                }
                else -> {
                    Completable.error(error)
                }
            }
        }
    }
}

fun <R> mapSingleNetworkErrors(): (Single<R>) -> Single<R> {

    return { single ->
        single.onErrorResumeNext { error ->
            when {
                // An SSL failure may also arrive only as a suppressed exception
                error is SSLException || error.suppressed.any { e -> e is SSLException } -> {
                    // Because this branch is checked first, a timeout whose suppressed list holds
                    // an SSLException also ends here.
                    Single.error(HttpNotFoundException)
                }
                error is FirebaseNetworkException -> {
                    Single.error(HttpUnauthorizedException)
                }
                error is SocketTimeoutException -> {
                    Single.error(HttpUnauthorizedException)
                }
                error is UnknownHostException -> {
                    Single.error(HttpForbiddenException)
                }
                error is HttpException -> {
                    Single.error(HttpCallFailureException((error as HttpException).code()))
                }
                else -> {
                    // Errors of any other type, including ones already mapped by another
                    // transformer, pass through as they came.
                    Single.error(error)
                }
            }
        }
    }
}

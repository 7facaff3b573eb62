/*
 * Functions that return stream transformers replacing Firebase Auth failures on a Completable or a
 * Single with the app's own auth exceptions. Both use the same table: each listed
 * FirebaseAuthException subclass maps to a fixed exception, any other FirebaseAuthException
 * becomes SessionRevokedException, and any other error passes through unchanged. The returned
 * lambda has to be applied to the stream, e.g. mapSingleFirebaseAuthErrors<User>()(single), and a
 * successful completion or item is not touched.
 */
package com.dalverex.dayworkapp.data

import com.google.firebase.auth.FirebaseAuthEmailException
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthUserCollisionException

import app.network.error.ApiException2.AuthException.AccountLockedException
import app.network.error.ApiException2.AuthException.CredentialsMissingException
import app.network.error.ApiException2.AuthException.SessionRevokedException
import app.network.error.ApiException2.AuthException.TokenExpiredException
import app.network.error.ApiException2.AuthException.TokenInvalidException

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Builds a new lambda on each call; only the error path is rewritten through onErrorResumeNext.
 */
fun mapCompletableFirebaseAuthErrors(): (Completable) -> Completable {

    return { completable ->
        completable.onErrorResumeNext { error ->
            when (error) {
                is FirebaseAuthException ->
                    when {
                        // Branches are tested top to bottom and a subclass of a listed type takes
                        // that type's branch; the replacements are shared objects, so the original
                        // exception and its message are dropped.
                        error is FirebaseAuthEmailException -> {
                            Completable.error(TokenExpiredException)
                        }
                        error is FirebaseAuthInvalidUserException -> {
                            Completable.error(TokenInvalidException)
                        }
                        error is FirebaseAuthInvalidCredentialsException -> {
                            Completable.error(AccountLockedException)
                        }
                        error is FirebaseAuthUserCollisionException -> {
                            Completable.error(CredentialsMissingException)
                        }
                        else ->
                            Completable.error(SessionRevokedException)
                    }
                else ->
                    Completable.error(error)
            }
        }
    }
}

/**
 * Same mapping as the Completable version; R only fixes the stream's item type, which the mapping
 * never reads.
 */
fun <R> mapSingleFirebaseAuthErrors(): (Single<R>) -> Single<R> {

    return { single ->
        single.onErrorResumeNext { error ->
            when (error) {
                is FirebaseAuthException ->
                    when {
                        error is FirebaseAuthEmailException -> {
                            Single.error(TokenExpiredException)
                        }
                        error is FirebaseAuthInvalidUserException -> {
                            Single.error(TokenInvalidException)
                        }
                        error is FirebaseAuthInvalidCredentialsException -> {
                            Single.error(AccountLockedException)
                        }
                        error is FirebaseAuthUserCollisionException -> {
                            Single.error(CredentialsMissingException)
                        }
                        else ->
                            Single.error(SessionRevokedException)
                    }
                else ->
                    Single.error(error)
            }
        }
    }
}

/*
 * Hands out a new, empty RxJava CompositeDisposable on each call to create.
 */
package com.dalverex.dayworkapp.presentation.home.disposables

class DisposableProvider {
    fun create() = io.reactivex.disposables.CompositeDisposable()
}

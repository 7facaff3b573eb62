/*
 * Contract for a source that answers a parameter of type P with one asynchronous Single of T.
 */
package com.dalverex.dayworkapp.data

import io.reactivex.Single

interface DataSource<in P, out T> {

    fun get(param: P): Single<out T>
}

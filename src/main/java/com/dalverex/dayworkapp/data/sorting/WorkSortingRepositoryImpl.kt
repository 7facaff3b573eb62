/*
 * Stores one payment-sorting integer in SharedPreferences and exposes reading and writing it as
 * RxJava Singles. Each Single does its work only when it is subscribed, and a failed read falls
 * back to the value 1.
 */
package com.dalverex.dayworkapp.data.sorting

import javax.inject.Inject
import android.content.SharedPreferences

import app.sorting.SortingEntity

import io.reactivex.Single

class WorkSortingRepositoryImpl @Inject constructor(private val preferences: SharedPreferences) {

    fun getSorting(): Single<SortingEntity> {
        return Single.create<SortingEntity> { subscriber ->

            try {
                // When the key is missing, getInt returns 1. A non-int value stored under the key
                // makes getInt throw ClassCastException, and the catch below turns that into the
                // same default.
                val paymentSorting = preferences.getInt(SORTING_PAYMENT_TYPE,1)
                subscriber.onSuccess(SortingEntity(paymentSorting))

            }catch (e:Exception){
                subscriber.onSuccess(SortingEntity(1))
            }

        }
    }

    fun setSorting(sortingEntity: SortingEntity) : Single<Boolean>{
        return Single.create<Boolean> { subscriber ->

            try {
                val preferenceEditor = preferences.edit()
                try {
                    preferenceEditor.putInt(SORTING_PAYMENT_TYPE, sortingEntity.paymentSorting)
                    subscriber.onSuccess(true)
                }catch (e:Exception){
                    subscriber.onSuccess(false)
                }

                // apply() writes in the background, so the result emitted above reflects only
                // whether putInt returned, not whether the value reached disk.
                preferenceEditor.apply()

            }catch (e:Exception){
                subscriber.onSuccess(false)
            }

        }
    }

    companion object {
        // Preference key for the payment sorting type
        const val SORTING_PAYMENT_TYPE = "SORTING_PAYMENT_TYPE"
    }
}

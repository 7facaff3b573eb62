package com.dalverex.dayworkapp.data.user

import io.reactivex.Flowable
import io.reactivex.Single

/**
 * With an empty table retrieveUser emits nothing and getUser fails (Rx streams carry no null).
 */
interface UserDao {
    fun insertUser(userRaw: UserRaw): Long

    fun retrieveUser(): Flowable<UserRaw>

    fun getUser(): Single<UserRaw>

    fun updateUser(userRaw: UserRaw)

    fun delete()
}

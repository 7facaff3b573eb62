package com.dalverex.dayworkapp.data.user

import io.reactivex.Flowable
import io.reactivex.Single

/**
 * retrieveUser and getUser both return a nullable UserRaw, so an empty table is allowed.
 */
interface UserDao {
    fun insertUser(userRaw: UserRaw): Long

    fun retrieveUser(): Flowable<UserRaw?>

    fun getUser(): Single<UserRaw?>

    fun updateUser(userRaw: UserRaw)

    fun delete()
}

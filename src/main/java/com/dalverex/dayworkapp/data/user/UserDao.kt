package com.dalverex.dayworkapp.data.user

import i.a.i_2
import i.a.y

/**
 * retrieveUser and getUser both return a nullable UserRaw, so an empty table is allowed.
 */
interface UserDao {
    fun insertUser(userRaw: UserRaw): Long

    fun retrieveUser(): i_2<UserRaw?>

    fun getUser(): y<UserRaw?>

    fun updateUser(userRaw: UserRaw)

    fun delete()
}

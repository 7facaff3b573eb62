/*
 * Declares the user data operations the domain layer calls, covering remote fetch and update,
 * local storage, auth tokens and registration. Results come back as RxJava Single, Flowable or
 * Completable. The exception is deleteUserFromLocal, which is a plain call.
 */
package com.dalverex.dayworkapp.domain.user

import app.auth.line.LineAccessTokenAndLineUID
import app.auth.login.AuthResult
import app.auth.login.RegisterUseCase
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder as DecodeRequest
import com.dalverex.dayworkapp.data.user.ResponseGetUser
import com.dalverex.dayworkapp.data.user.ResponseUpdateUser
import com.dalverex.dayworkapp.data.user.UserRaw
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface UserRepository {
    fun getUserFromRemote(): Single<ResponseGetUser>
    fun createUserOnRemote(userRaw: UserRaw): Single<Placeholder>
    /**
     * The return type is nullable, so callers must handle a null result before subscribing.
     */
    fun updateUserInformationWhenStartup(firstValue: String, secondValue: String, thirdValue: String): Single<ResponseUpdateUser>?
    fun getUserFromLocal(): Single<UserEntity>
    fun getUserID(): Single<String>
    fun retrieveUserFromLocal(): Flowable<UserEntity>
    /**
     * Accepts a null userRaw; SyncUserStateUseCase passes the remote response's userRaw here, then
     * re-reads with getUserFromLocal.
     */
    fun saveUserOnLocal(userRaw: UserRaw?): Single<DecodeRequest>
    fun getFirebaseCustomToken(credentials: LineAccessTokenAndLineUID): Single<String>
    fun updateUserPersonalInfo(userConfirmData: UserConfirmDataEntity): Completable
    fun updateUserProfileImage(image: String): Single<String>
    fun removeUserFCMToken(): Single<Placeholder>
    fun getBlackList(): Single<BlacklistEntity>
    fun createUserWithEmailAndPassword(registerInput: RegisterUseCase.RegisterInput): Single<AuthResult>
    fun deleteUserFromLocal()
    fun resetUserPassword(email: String): Completable

}

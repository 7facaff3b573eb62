/*
 * Connects Firebase Authentication, the remote ApiService and the local Room user table to give
 * user operations as RxJava streams. Most remote operations first load a Firebase token through
 * getUserFireBaseToken and pass it to an ApiService call that runs on the io scheduler. Each
 * response with an error payload is turned into an exception. fetchUserProfile downloads the user
 * and stores it through saveUserOnLocal. The personal info and profile image updates call it after
 * the server accepts the change, so the local copy follows the server.
 */
package com.dalverex.dayworkapp.data.user

import javax.inject.Inject
import android.os.Build
import com.google.firebase.auth.FirebaseAuth
import app.auth.line.LineAccessTokenAndLineUID
import app.auth.login.AuthResult
import app.auth.login.RegisterUseCase.RegisterInput
import app.network.error.ApiException2
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.data.local.AppDatabase
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder as DecodeRequest
import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader
import com.dalverex.dayworkapp.core.usecase.UseCaseResult
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.data.ApiService
import com.dalverex.dayworkapp.data.mapCompletableFirebaseAuthErrors
import com.dalverex.dayworkapp.data.mapCompletableNetworkErrors
import com.dalverex.dayworkapp.data.mapSingleFirebaseAuthErrors
import com.dalverex.dayworkapp.data.mapSingleNetworkErrors
import com.dalverex.dayworkapp.data.mapSingleRoomDatabaseErrors
import com.dalverex.dayworkapp.data.login.RequestGetCustomTokenForLineRequest
import com.dalverex.dayworkapp.data.work.RawToEntityCompanyMapper
import com.dalverex.dayworkapp.domain.user.BlacklistEntity
import com.dalverex.dayworkapp.domain.user.BlacklistStatus
import com.dalverex.dayworkapp.domain.user.RequestUpdateUserData
import com.dalverex.dayworkapp.domain.user.RequestUpdateUserProfileImage
import com.dalverex.dayworkapp.domain.user.UserConfirmDataEntity
import com.dalverex.dayworkapp.domain.user.UserEntity
import com.dalverex.dayworkapp.domain.user.UserRepository
import com.dalverex.dayworkapp.domain.work.CompanyEntity

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

class UserRepositoryImpl @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val appDatabase: AppDatabase,
    private val apiService: ApiService,
    private val rawToEntityUserMapper: RawToEntityUserMapper,
    private val getUserFireBaseToken: FirebaseTokenLoader,
    private val rawToEntityCompanyMapper: RawToEntityCompanyMapper,
    private val rawToEntityUserExceptionMapper: RawToEntityUserExceptionMapper,
    private val rawToEntityBlacklistMapper: RawToEntityBlacklistMapper,
    private val fireBaseAuth: FirebaseAuth
    ) :
    UserRepository {
    /**
     * Needs a Firebase token before the server call. A response whose mSuccess is false fails the
     * Single with the mapped exception instead of emitting.
     */
    override fun createUserOnRemote(userRaw: UserRaw): Single<Placeholder> {
        return getUserFireBaseToken.invoke().flatMap {
            apiService.createUser(userRaw, it.requireData()).compose(mapSingleNetworkErrors())
                .subscribeOn(schedulerProvider.io())
                .map { response ->
                    if (response.mSuccess) {
                        Placeholder()
                    } else {
                        // The server's message is passed on, without a code
                        throw rawToEntityUserExceptionMapper.apply(Pair(response.mMessage, null))
                    }
                }
        }
    }

    override fun createUserWithEmailAndPassword(input: RegisterInput): Single<AuthResult> {
        // Wraps the Firebase Task in a Single, so nothing is sent to Firebase until the Single is
        // subscribed.
        return Single.create<AuthResult> { emitter ->
            fireBaseAuth.createUserWithEmailAndPassword(
                input.email,
                input.password
            ).addOnCompleteListener(
                { task ->
                    if (task.isSuccessful) {
                        emitter.onSuccess(
                            AuthResult(
                                "Login/Register with FireBase successfully!",
                                UseCaseResult.Status.SUCCESS
                            )
                        )
                    } else {
                        // If the failed task has no exception of its own, a generic
                        // UnexpectedException is emitted, so the Single always ends with an error
                        // rather than hanging.
                        emitter.onError(
                            task.exception
                                ?: ApiException2.UnexpectedException("Failed on create user with email & password!")
                        )
                    }
                }
            )
        }.compose(mapSingleNetworkErrors())
            .compose(mapSingleFirebaseAuthErrors())
    }

    /**
     * The DAO is called directly and no scheduler is applied here, so the delete runs on whatever
     * thread calls this method.
     */
    override fun deleteUserFromLocal() {
        appDatabase.userDao().delete()
    }

    /**
     * Downloads the user, then stores its userRaw locally. A null userRaw makes saveUserOnLocal
     * fail, which fails this Completable. ignoreElement drops the value and keeps only completion
     * or error.
     */
    fun fetchUserProfile(): Completable {
        return getUserFromRemote().flatMap { result ->
            saveUserOnLocal(result.userRaw)
        }.ignoreElement()
    }

    override fun getBlackList(): Single<BlacklistEntity> {
        return getUserFireBaseToken.execute(Placeholder()).flatMap {
            apiService.getUserBlacklist(it.requireData()).compose(mapSingleNetworkErrors())
                .subscribeOn(schedulerProvider.io())
        }.map { data ->
            val item = data.data?.item
            // A response without an item is not treated as an error. It yields a BlacklistEntity
            // with status Unknown.
            if (item != null) {
                rawToEntityBlacklistMapper.apply(item)
            } else {
                BlacklistEntity("", BlacklistStatus.Unknown, "")
            }
        }
    }

    /**
     * Unlike the other remote calls, this one needs no Firebase token. It exchanges the LINE
     * access token and LINE UID for a Firebase custom token. A null custom_token becomes an
     * UnhandledApiException carrying the server message.
     */
    override fun getFirebaseCustomToken(lineAccessTokenAndUID: LineAccessTokenAndLineUID): Single<String> {
        return apiService.getCustomToken(
            RequestGetCustomTokenForLineRequest(
                lineAccessTokenAndUID.lineAccessToken,
                lineAccessTokenAndUID.lineUID
            )
        ).compose(mapSingleNetworkErrors())
            .subscribeOn(schedulerProvider.io())
            .map { response ->
                response.custom_token
                    ?: throw ApiException2.UnhandledApiException(response.message)
            }
    }

    fun getUserCompanies(): Single<List<CompanyEntity>> {
        return getUserFireBaseToken.execute(Placeholder()).flatMap {
            apiService.getUserCompany(it.requireData()).compose(mapSingleNetworkErrors())
                .subscribeOn(schedulerProvider.io())
        }.map {
            val output = ArrayList<CompanyEntity>()
            // A missing item list fails with the server error message and code. An empty list
            // gives an empty result. Companies keep the server's order, each one mapped
            // separately.
            val items = it.data?.items
                ?: throw ApiException2.UnhandledApiException(it.error?.message, it.error?.code)
            for (company in items) {
                output.add(rawToEntityCompanyMapper.apply(company))
            }
            output
        }
    }

    override fun getUserFromLocal(): Single<UserEntity> {
        // Room errors are mapped before the raw row is converted to a UserEntity, so only database
        // failures reach that mapping.
        return appDatabase.userDao().getUser()
            .compose(mapSingleRoomDatabaseErrors())
            .map(rawToEntityUserMapper)
            .subscribeOn(schedulerProvider.io())
    }

    /**
     * Emits the raw server response unchanged. Callers such as fetchUserProfile take userRaw out
     * of it.
     */
    override fun getUserFromRemote(): Single<ResponseGetUser> {
        return getUserFireBaseToken().flatMap {
            apiService.getUser(it.requireData()).compose(mapSingleNetworkErrors())
                .subscribeOn(schedulerProvider.io())
        }
            .subscribeOn(schedulerProvider.io())
    }

    /**
     * Reads only the locally stored user, so it fails whenever getUserFromLocal fails, for example
     * before a user has been saved.
     */
    override fun getUserID(): Single<String> {
        return getUserFromLocal().map { it.userId }
    }

    /**
     * Success is judged by a non-null data field. The value itself is discarded and replaced by a
     * new Placeholder.
     */
    override fun removeUserFCMToken(): Single<Placeholder> {
        return getUserFireBaseToken.execute(Placeholder()).flatMap {
            apiService.removeFCMToken(it.requireData()).compose(mapSingleNetworkErrors())
                .subscribeOn(schedulerProvider.io())
        }.map { response ->
            if (response.data != null) {
                Placeholder()
            } else {
                throw ApiException2.UnhandledApiException(response.error?.message, response.error?.code)
            }
        }
    }

    override fun resetUserPassword(userEmail: String): Completable {
        // Sends the reset mail through FirebaseAuth.getInstance() rather than the injected
        // fireBaseAuth. A failed task without an exception still ends the Completable with an
        // UnhandledApiException.
        return Completable.create { emitter ->
            val auth = FirebaseAuth.getInstance()
            auth.sendPasswordResetEmail(userEmail).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    emitter.onComplete()
                } else {
                    emitter.onError(
                        task.exception
                            ?: ApiException2.UnhandledApiException()
                    )
                }
            }
        }.compose(mapCompletableNetworkErrors())
            .compose(mapCompletableFirebaseAuthErrors())
    }

    /**
     * Returns a Flowable, so each change to the stored user emits a newly mapped UserEntity. No
     * scheduler or error mapping is applied here.
     */
    override fun retrieveUserFromLocal(): Flowable<UserEntity> {
        return appDatabase.userDao().retrieveUser()
            .map(rawToEntityUserMapper)
    }

    override fun saveUserOnLocal(userRaw: UserRaw?): Single<DecodeRequest> {
        return Single.create<DecodeRequest> { emitter ->
            if (userRaw != null) {
                // The insert runs inside create, so subscribeOn(io) below moves the database write
                // onto the io scheduler.
                appDatabase.userDao().insertUser(userRaw)
                emitter.onSuccess(DecodeRequest())
            } else {
                emitter.onError(ApiException2.UnexpectedException("User must not empty!"))
            }
        }.compose(mapSingleRoomDatabaseErrors())
            .subscribeOn(schedulerProvider.io())
    }


    override fun updateUserInformationWhenStartup(
        fcmToken: String,
        currentLang: String,
        userToken: String
    ): Single<ResponseUpdateUser> {
        // SDK_INT is sent as text, for example API level 33 becomes "33".
        val osVersion = Build.VERSION.SDK_INT.toString()

        val startup = RequestUpdateUserInformationWhenStartup(
            fcmToken,
            currentLang,
            true,
            osVersion,
            false,
            ""
        )
        // Uses the userToken supplied by the caller instead of loading a Firebase token.
        return apiService.updateUserInformationWhenStartup(startup, userToken)
            .compose(mapSingleNetworkErrors())
            .map {
                when (it.data) {
                    // A response without data is thrown as the mapped error from its message and
                    // code. Otherwise the whole response is passed on.
                    null -> throw rawToEntityUserExceptionMapper.apply(Pair(it.error?.message, it.error?.code))
                    else -> it
                }
            }
            .subscribeOn(schedulerProvider.io())
    }

    override fun updateUserPersonalInfo(userConfirmDataEntity: UserConfirmDataEntity): Completable {
        // Null lineId, email and referralCode are replaced with empty strings. The other fields
        // are copied as they are.
        val requestUpdateUserBasicData = RequestUpdateUserData(
            userConfirmDataEntity.prefix,
            userConfirmDataEntity.name,
            userConfirmDataEntity.lastName,
            userConfirmDataEntity.gender,
            userConfirmDataEntity.nickName,
            userConfirmDataEntity.profileImageUri,
            userConfirmDataEntity.birthDate,
            userConfirmDataEntity.lineId ?: "",
            userConfirmDataEntity.email ?: "",
            userConfirmDataEntity.referralCode ?: ""
        )
        return getUserFireBaseToken.execute(Placeholder()).flatMap {
            return@flatMap apiService.updateUserPersonalInfo(
                requestUpdateUserBasicData, it.requireData()
            ).compose(mapSingleNetworkErrors()).subscribeOn(schedulerProvider.io())
        }.flatMapCompletable {
            // On success the profile is downloaded and saved again. The Completable finishes only
            // after that local save, so readers of the local user see the new values.
            when (it.data) {
                null -> throw rawToEntityUserExceptionMapper.apply(Pair(it.error?.message, it.error?.code))
                else -> fetchUserProfile()
            }
        }
    }

    override fun updateUserProfileImage(newProfileImageUrl: String): Single<String> {
        return getUserFireBaseToken.execute(Placeholder())
            .flatMap {
                apiService.updateUserProfilePicture(
                    RequestUpdateUserProfileImage(newProfileImageUrl), it.requireData()
                ).compose(mapSingleNetworkErrors()).subscribeOn(schedulerProvider.io())
            }
            .flatMap {
                // Emits the URL that was passed in, but only after fetchUserProfile has refreshed
                // the local user. A failed refresh fails the whole Single.
                if (it.data != null) {
                    fetchUserProfile().toSingle { newProfileImageUrl }
                } else {
                    throw rawToEntityUserExceptionMapper.apply(Pair(it.error?.message, it.error?.code))
                }
            }
    }
}

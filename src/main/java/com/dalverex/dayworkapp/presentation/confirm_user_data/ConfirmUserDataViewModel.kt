/*
 * Loads the stored user into an editable form model, validates the edited fields and saves only
 * real changes. On construction it subscribes to the local user stream, publishes extraInfo as the
 * image URL, maps each user to a form entity and keeps a copy as the baseline for change
 * detection. Saving validates first, compares against that baseline, converts the birth date back
 * with the RFC 3339 mapper and reports the outcome through a LiveData created per call. Every
 * subscription is added to the inherited disposables and observed on the main thread.
 */
package com.dalverex.dayworkapp.presentation.confirm_user_data

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.datetime.format.DisplayBirthDateToRfc3339
import app.datetime.format.Rfc3339ToSlashDate
import app.network.error.ApiException2.AuthException
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.domain.user.GetLocalUser
import com.dalverex.dayworkapp.domain.user.SyncUserStateUseCase
import com.dalverex.dayworkapp.domain.user.UpdateUserPersonalInfoUseCase
import com.dalverex.dayworkapp.domain.user.UserConfirmDataEntity
import com.dalverex.dayworkapp.domain.user.UserEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import org.apache.commons.validator.routines.EmailValidator

class ConfirmUserDataViewModel @Inject constructor(
    retrieveUserLocalUseCase: GetLocalUser,
    private val getUserSatisfiedStateUseCase: SyncUserStateUseCase,
    private val updateUserPersonalInfoUseCase: UpdateUserPersonalInfoUseCase,
    private val ReadableDateToRFC3339Mapper: DisplayBirthDateToRfc3339,
    private val rfC3339ToReadableDateMapper: Rfc3339ToSlashDate,
    private val emailValidator: EmailValidator
) : BaseViewModel() {


    /**
     * Outcomes of saveUserPersonalInfo. Validation stops at the first failing field, in the order
     * image, prefix, name, last name, nickname, gender, birth date, email, so one attempt reports
     * one error.
     */
    enum class ValidationResult {
        Successfully,
        PREFIX_ERROR,
        NAME_ERROR,
        LAST_NAME_ERROR,
        NICK_NAME_ERROR,
        GENDER_ERROR,
        BIRTH_DATE_ERROR,
        PROFILE_IMAGE_ERROR,
        EMAIL_ERROR,
        OTHER_ERROR
    }


    /**
     * Baseline for hasUserChanged, replaced on each emission of the local user stream. It is null
     * until the first emission, so before then any input counts as changed.
     */
    private var currentUser: UserConfirmDataEntity? = null


    /**
     * Blank referral codes and emails become null, so a stored blank email later passes validation
     * as missing. The birth date is converted only when present.
     */
    private fun mapUserToUserConfirmView(user: UserEntity): UserConfirmDataEntity {
        return UserConfirmDataEntity(
            prefix = user.prefix,
            name = user.name,
            lastName = user.lastName,
            gender = user.gender,
            profileImageUri = user.profileImageUri,
            nickName = user.nickName,
            birthDate = user.birthDate?.let { rfC3339ToReadableDateMapper.apply(it) },
            referralCode = user.referralCode?.takeIf { it.isNotBlank() },
            lineId = user.lineId,
            email = user.email?.takeIf { it.isNotBlank() }
        )
    }


    /**
     * Writes the first failing field's result into statusObserver and returns false. On success it
     * leaves statusObserver untouched, so the caller must set the success value.
     */
    private fun validateUserData(
        userData: UserConfirmDataEntity,
        statusObserver: MutableLiveData<ValidationResult>
    ): Boolean {

        // Validate user's profile image.
        if (userData.profileImageUri.isNullOrBlank()) {
            statusObserver.value = ValidationResult.PROFILE_IMAGE_ERROR
            return false
        }

        // Validate user's salutation.
        if (userData.prefix.isNullOrBlank()) {
            statusObserver.value = ValidationResult.PREFIX_ERROR
            return false
        }

        // Validate user's first name.
        if (userData.name.isNullOrBlank()) {
            statusObserver.value = ValidationResult.NAME_ERROR
            return false
        }

        // Validate user's last name.
        if (userData.lastName.isNullOrBlank()) {
            statusObserver.value = ValidationResult.LAST_NAME_ERROR
            return false
        }

        if (userData.nickName.isNullOrBlank()) {
            statusObserver.value = ValidationResult.NICK_NAME_ERROR
            return false
        }

        // Validate user's gender.
        if (userData.gender.isBlank()) {
            statusObserver.value = ValidationResult.GENDER_ERROR
            return false
        }

        if (userData.birthDate.isNullOrBlank()) {
            statusObserver.value = ValidationResult.BIRTH_DATE_ERROR
            return false
        }

        // Validate user's email; a missing email is accepted.
        if (emailValidator.isValid(userData.email) || userData.email == null) return true else {
            statusObserver.value = ValidationResult.EMAIL_ERROR
            return false
        }
    }

    /**
     * Form state for the UI, holding the display-form birth date.
     */
    val userLiveData = MutableLiveData<UserConfirmDataEntity>()

    /**
     * Kept outside the form entity, so it never affects change detection.
     */
    val imageUrl = MutableLiveData<String>()

    init {
        disposables += retrieveUserLocalUseCase
            .execute(params = Placeholder())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { user ->
                user.extraInfo?.let { imageUrl.value = it }
            }
            .map(::mapUserToUserConfirmView)
            .doOnNext {
                // The baseline is kept as a separate instance from the one given to observers.
                currentUser = it.copy()
                userLiveData.value = it
            }
            .subscribe(
                { timber.log.Timber.d("Origin user: $it") },
                { handleError(it) }
            )
    }


    /**
     * Returns a new LiveData on each call. Any error is logged and reported as false, so callers
     * cannot tell a failure from an unsatisfied number.
     */
    fun checkUserSatisfiedState(): LiveData<Boolean> {

        val satisfiedStateLiveData = MutableLiveData<Boolean>()

        disposables += getUserSatisfiedStateUseCase().observeOn(AndroidSchedulers.mainThread()).subscribe(
            { userConfirmationState ->
                satisfiedStateLiveData.value = userConfirmationState.mobileNumberSatisfied
            },
            {
                timber.log.Timber.e("Failed on checking if user's mobile number satisfied: ${it.message}")
                satisfiedStateLiveData.value = false
            }
        )

        return satisfiedStateLiveData
    }

    fun refreshUser() {
        // Reassigns the current value so active observers receive it again. Nothing happens before
        // the first user loads.
        userLiveData.value?.let { userLiveData.value = it }
    }


    fun hasUserChanged(new: UserConfirmDataEntity): Boolean {
        // Both sides hold the display birth date, so this comparison must run before the RFC 3339
        // conversion. Example: editing only the nickname makes this true.
        return new != currentUser
    }

    fun saveUserPersonalInfo(
        input: UserConfirmDataEntity,
        operationMessage: String
    ): LiveData<ValidationResult> {

        val status = MutableLiveData<ValidationResult>()

        // On failure, status already holds the error and is returned with no network call.
        if (validateUserData(input, status)) {

            // User unchanged.
            if (!hasUserChanged(input)) {
                // No save runs and no progress message is posted.
                status.value = ValidationResult.Successfully
                return status
            }

            // Only the birth date is converted for saving; every other field is sent as entered.
            val userToSave =
                input.copy(
                    birthDate = input
                        .birthDate?.let { ReadableDateToRFC3339Mapper.apply(it) }
                )

            // The save is asynchronous, so the returned LiveData starts empty and is filled on
            // completion or on a non-auth failure.
            disposables += updateUserPersonalInfoUseCase
                .execute(userToSave)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { postMessage(operationMessage) }
                .doOnComplete {
                    postDone()
                    status.value = ValidationResult.Successfully
                }
                .doOnError {
                    // Authentication failures go to the shared handler; other failures end the save here.
                    if (it is AuthException) handleError(it)
                    else {
                        postDone()
                        status.value = ValidationResult.OTHER_ERROR
                    }
                }
                .subscribe(
                    { timber.log.Timber.d("Save user personal info completed!") },
                    { timber.log.Timber.e("Failed on saving user personal info: ${it.message}") }
                )
        }

        return status
    }

}

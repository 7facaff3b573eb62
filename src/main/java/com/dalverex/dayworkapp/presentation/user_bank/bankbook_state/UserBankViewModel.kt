/*
 * Backs a bank-book screen. On creation it loads the bank list and the user's first saved bank
 * account into LiveData. It then fills the form from a scanned bank book, records a chosen bank,
 * saves, or removes the account. Saving validates the current userBankViewEntity and creates the
 * account when its state is Unregistered, otherwise updates it by its stored userBankID. Each Rx
 * subscription is added to the inherited disposables, so they share the ViewModel's lifetime.
 * Save, remove and bank selection all read userBankViewEntity, so they act on nothing until the
 * initial load or a scan has posted a value.
 */
package com.dalverex.dayworkapp.presentation.user_bank.bankbook_state

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import app.certificate.BankbookScannedResultEntity as BankbookScannedResult
import app.network.error.ApiException2.StateNotRecognizedException
import app.network.error.ApiException2.UnexpectedException
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.core.widget.StateTextView
import com.dalverex.dayworkapp.domain.bank.BankMessages
import com.dalverex.dayworkapp.domain.bank.CachedUserBankListUseCase
import com.dalverex.dayworkapp.domain.bank.CreateUserBankAccountUseCase
import com.dalverex.dayworkapp.domain.bank.InputCreateUserBank
import com.dalverex.dayworkapp.domain.bank.GetBanksUseCase
import com.dalverex.dayworkapp.domain.bank.RemoveUserBankAccountUseCase
import com.dalverex.dayworkapp.domain.bank.RemoveUserBankInput
import com.dalverex.dayworkapp.domain.bank.UpdateUserBankAccountUseCase
import com.dalverex.dayworkapp.domain.bank.InputUpdateBank
import com.dalverex.dayworkapp.domain.bank.UserBankEntity
import com.dalverex.dayworkapp.domain.bank.UserBankState
import com.dalverex.dayworkapp.presentation.user_bank.UserBankMapper
import com.dalverex.dayworkapp.presentation.user_bank.getFirstUserBank
import io.reactivex.Single
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit

class BookBankViewModel @Inject constructor(
    retrieveUserBanksUseCase: CachedUserBankListUseCase,
    getBanksUseCase: GetBanksUseCase,
    entityToViewBankMapper: UserBankMapper,
    private val bankMessage: BankMessages,
    private val userBankValidator: UserBankInputValidator,
    private val entityToViewUserBankMapper: BankStateViewMapper,
    private val removeUserBankUseCase: RemoveUserBankAccountUseCase,
    private val createUserBankUseCase: CreateUserBankAccountUseCase,
    private val editUserBankUseCase: UpdateUserBankAccountUseCase,
    private val bankBookScannedResultToUserBankMapper: BankDomainMapper
) : BaseViewModel() {

    //region livedatas
    val banks = MutableLiveData<List<BankViewEntity>>()
    /**
     * Holds the form being edited. It is written by the initial load, a scanned result, a bank
     * selection and a rollback after failed validation, and it is read by save, remove and bank
     * selection.
     */
    val userBankViewEntity =
        MutableLiveData<UserBankViewEntity>()
    //endregion

    /**
     * Get the banks and the User's bank
     *
     */
    init {
        // Bank list and the user's bank load independently; either may arrive first, and a failure
        // in the bank list is only logged here.
        disposables += getBanksUseCase.execute(Placeholder())
            .map { entityToViewBankMapper.apply(it) }
            .subscribe({ value: List<BankViewEntity> ->
                banks.postValue(value)
            }, {
                // A failure is only logged, so banks stays unset and the bank picker has no data.
                timber.log.Timber.e("Error on loading banks: ${it.message}")
            })
        // getFirstUserBank reduces the cached list to one account. doOnError reports any failure
        // through setErrorViewState, and the empty error callback on subscribe stops RxJava from
        // treating the error as unhandled.
        disposables += retrieveUserBanksUseCase()
            .map { userBanks: List<UserBankEntity> ->
                getFirstUserBank(
                    userBanks
                )
            }
            .map { entityToViewUserBankMapper.apply(it) }
            .doOnSubscribe { setOperatingViewState() }
            .doOnError(this::setErrorViewState)
            .subscribe({ userBankEntity ->
                postDone()
                userBankViewEntity.postValue(userBankEntity)
            }) {}
    }

    /**
     * Create a new User's bank
     *
     * @param validated The valid values which were selected by a user
     */
    private fun createUserBank(
        validated: UserBankInputValidator.Output
    ) {
        // There is no account id here because the account does not exist yet. The validated fields
        // map one to one onto the create input.
        val createBankInput = InputCreateUserBank(
            bankAccountNumber = validated.accountNumber,
            bankAccountHolderName = validated.accountName,
            bankId = validated.bankID,
            bookBankAccountImageUri = validated.bankAccountImageUri
        )
        // The creating message is shown on subscribe. Completion posts done and resets the scan
        // flow to ScanState.Idle. Errors reach setErrorViewState through doOnError, which is why
        // the subscribe callbacks are empty.
        disposables += createUserBankUseCase(createBankInput)
            .doOnSubscribe {
                postMessage(bankMessage.getCreatingBankAccountMessage())
            }
            .doOnComplete {
                postDone()
                postEvent(ScanState.Idle)
            }
            .doOnError(this::setErrorViewState)
            .subscribe({}, {})
    }

    /**
     * Update User's Bank
     *
     * @param validated The valid values which were selected by a user
     */
    private fun updateUserBank(
        validated: UserBankInputValidator.Output, userBankId: Int?
    ) {
        // -1 is treated like null as "no account id". Without this guard an update request would
        // be built without a real id.
        if (userBankId == null || userBankId == -1) {
            setErrorViewState(
                StateNotRecognizedException(
                    bankMessage.bankStateNotValid()
                )
            )
            return
        }
        val editBankInput =
            InputUpdateBank(
                userBankId = userBankId,
                bankAccountNumber = validated.accountNumber,
                bankHolderName = validated.accountName,
                bankId = validated.bankID,
                bankImageUri = validated.bankAccountImageUri
            )
        // Follows the same flow as create, but completion emits ScanState.Updated instead of Idle.
        disposables += editUserBankUseCase(editBankInput)
            .doOnSubscribe {
                postMessage(bankMessage.getUpdatingBankAccountMessage())
            }
            .doOnComplete {
                postDone()
                postEvent(ScanState.Updated)
            }
            .doOnError(this::setErrorViewState)
            .subscribe({}, {})
    }

    /**
     * When User's photo was scanned
     *
     * @param scannedResult The bank book that User has scanned
     */
    fun onBookBankScanned(
        scannedResult: BankbookScannedResult,
        photoUri: String
    ) {
        // The photo URI and scan result travel together as a Pair because the mapper takes both.
        // delay holds the emission for one second between postLoading and postDone, and it emits
        // on a background scheduler, which is why postValue is used rather than setValue.
        disposables += Single.just(
            Pair(photoUri, scannedResult)
        )
            .delay(1000, TimeUnit.MILLISECONDS)
            .doOnSubscribe {
                postLoading()
            }.doOnSuccess { postDone() }
            .doOnError { postDone() }
            .map { o: Pair<String, BankbookScannedResult> ->
                bankBookScannedResultToUserBankMapper
                    .apply(o)
            }
            .map { entityToViewUserBankMapper.apply(it) }
            .subscribe({
                userBankViewEntity.postValue(it)
            }, {
                // Mapping errors are only logged and the form keeps its previous value.
                timber.log.Timber.e("Error on mapping scanned result: ${it.message}")
            })
    }

    /**
     * Remove User's bank
     *
     */
    fun onRemoveClicked() {
        // Uses the same null and -1 check as update. Here the failure is reported as an
        // UnexpectedException with no message.
        val userBankId = userBankViewEntity.value?.userBankID
        if (userBankId == null || userBankId == -1) {
            setErrorViewState(UnexpectedException(null))
            return
        }
        val removeBankInput =
            RemoveUserBankInput(userBankId)
        // The removing message is shown on subscribe. On success, doOnComplete posts done first
        // and then the subscribe callback emits ScanState.Processing.
        disposables += removeUserBankUseCase(removeBankInput)
            .doOnSubscribe {
                postMessage(bankMessage.getRemovingBankAccountMessage())
            }
            .doOnComplete {
                postDone()
            }
            .doOnError(this::setErrorViewState)
            .subscribe({
                postEvent(ScanState.Processing)
            }) {}
    }

    /**
     * Submit values
     *
     */
    fun onSaveClicked() {
        // The validator's result is destructured into validity, a state to restore on failure, and
        // the validated output. The output can be null, so it is checked alongside valid.
        val (valid, previousState, validated) =
            userBankValidator.validate(userBankViewEntity.value)
        if (valid && validated != null) {
            timber.log.Timber.d("validValues: $validated")
            val userBankState = userBankViewEntity.value?.userBankState
            val userBankID = userBankViewEntity.value?.userBankID
            if (userBankState != null) {
                // Unregistered means no account exists yet, so a new one is created. Any other
                // state edits the existing account by its id.
                if (userBankState == UserBankState.Unregistered) {
                    createUserBank(validated)
                } else {
                    updateUserBank(validated, userBankID)
                }
            } else {
                // A null state means the current form has no recognised account state, so neither
                // create nor update can be chosen.
                setErrorViewState(
                    StateNotRecognizedException(
                        bankMessage.bankStateNotValid()
                    )
                )
            }
        } else {
            setErrorViewState(
                UnexpectedException(
                    bankMessage.getRequiredMessageForCreatingAndEditingAccount()
                )
            )
            // After a failed validation the form is replaced with the validator's previousState.
            userBankViewEntity.postValue(previousState)
        }
    }

    /**
     * Select a bank
     *
     * @param bank The bank
     */
    fun onBankSelected(bank: BankViewEntity?) {
        // Does nothing if either the bank or the current form is null. Otherwise the form is
        // copied with the new bank id and name, and the bank field's validation is reset to
        // IdleState so an earlier error mark on it clears.
        val state = userBankViewEntity.value

        if (bank != null && state != null) {
            userBankViewEntity.postValue(
                state.copy(bankID = bank.bankID,
                    bankViewEntity = state.bankViewEntity.copy(
                        text = bank.bankName,
                        state = StateTextView.ValidationState.IdleState
                    )
                )
            )
        }
    }
}

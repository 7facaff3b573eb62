/*
 * Loads the user's coin balance and first saved bank account, exposes them together with status
 * texts as LiveData, and sends withdrawal requests. Both loads start in init and post their
 * results asynchronously. withdraw reads the current LiveData values, so it does nothing until
 * both results have arrived. Every subscription goes into the inherited disposables. Rejected
 * input goes to handleError, while a running request reports through postMessage, postDone and the
 * message or error LiveData.
 */
package com.dalverex.dayworkapp.presentation.coins_withdrawal

import javax.inject.Inject
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.coins.RetrieveUserCoinsUseCase
import app.network.error.ApiException2
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.domain.bank.BankMessages
import com.dalverex.dayworkapp.domain.bank.CachedUserBankListUseCase
import com.dalverex.dayworkapp.domain.bank.UserBankEntity
import com.dalverex.dayworkapp.domain.bank.WithdrawCoinsUseCase
import com.dalverex.dayworkapp.domain.bank.InputWithDraw
import com.dalverex.dayworkapp.presentation.financial.userbank.UserBankNewEntityMapper
import com.dalverex.dayworkapp.presentation.financial.userbank.UserBankNewViewEntity
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber

class WithdrawViewModel @Inject constructor(retrieveUserCoinsUseCase: RetrieveUserCoinsUseCase,
                        retrieveUserBanksUseCase: CachedUserBankListUseCase,
                        userBanksNewViewMapper: UserBankNewEntityMapper,
                        private val bankMessage: BankMessages,
                        private val withdrawUseCase: WithdrawCoinsUseCase,
                        private val context: Context): BaseViewModel() {

    private val messageData: MutableLiveData<String> = MutableLiveData()

    private val errorData: MutableLiveData<String> = MutableLiveData()

    private val coinsData: MutableLiveData<Double> = MutableLiveData()

    private val bankData: MutableLiveData<UserBankNewViewEntity> = MutableLiveData()

    fun reset() {
        handleError(ApiException2.ServerException.BadGatewayException)
    }

    /**
     * This getter and the ones below return the same mutable objects as the private fields, so
     * observers and setters share one instance.
     */
    val bankLiveData: MutableLiveData<UserBankNewViewEntity>
        get() = bankData

    val coinsLiveData: MutableLiveData<Double>
        get() = coinsData

    val errorLiveData: MutableLiveData<String>
        get() = errorData

    val messageLiveData: MutableLiveData<String>
        get() = messageData

    init {
        // If loading fails, the error is only logged and coinsData stays unset, which keeps
        // withdraw a no-op.
        this.disposables += retrieveUserCoinsUseCase.execute(Placeholder())
            .subscribe({
                coinsLiveData.postValue(it.coins)
            }, RetrievePointsErrorLogger)

        this.disposables += retrieveUserBanksUseCase.execute(Placeholder())
            .filter(NonEmptyBankFilter)
            .map(BankListMapper(userBanksNewViewMapper))
            .subscribe({ userBankEntity ->
                bankLiveData.postValue(userBankEntity)
            }, RetrieveBankErrorLogger)
    }

    fun withdraw(amount: Double) {
        // value reflects postValue only after the main thread applies it, so it can lag right
        // after a post.
        val bankId = bankData.value?.getUserBankId()
        val coins = coinsData.value
        if (coins != null && bankId != null) {
            // For example, with 100 coins a request for 150 raises ServiceUnavailableException. A
            // request for 0.0 passes this check and then raises BadGatewayException, the same
            // exception reset uses.
            if (coins < amount) {
                handleError(ApiException2.ServerException.ServiceUnavailableException)
            } else if (amount == 0.0) {
                handleError(ApiException2.ServerException.BadGatewayException)
            } else {
                this.disposables += withdrawUseCase.execute(
                    InputWithDraw(amount.toInt(), bankId)
                )
                    .doOnSubscribe {
                        postMessage(bankMessage.transactionBeingProcess())
                    }
                    .doOnComplete {
                        // On completion, the done state is posted first, then the localized
                        // "waiting for approval" text.
                        postDone()
                        messageLiveData.postValue(context.getString(R.string.label_waiting_for_withdraw_approved))
                    }
                    .doOnError {
                        postDone()
                        // The error text is the throwable's message, which may be null.
                        errorLiveData.postValue(it.message)
                    }
                    .subscribe(WithdrawalSuccessAction, IgnoreErrorConsumer)
            }
        }
    }

    private object RetrievePointsErrorLogger: Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Timber.e("Failed on retrieving points: ${throwable.message}")
        }
    }

    private object RetrieveBankErrorLogger: Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Timber.e("Failed on retrieving user bank: ${throwable.message}")
        }
    }

    private class BankListMapper(private val mapper: UserBankNewEntityMapper): Function<List<UserBankEntity>, UserBankNewViewEntity> {
        override fun apply(list: List<UserBankEntity>): UserBankNewViewEntity {
            // This takes only the first account, and relies on NonEmptyBankFilter upstream to make
            // index 0 exist.
            return mapper.apply(list[0])
        }
    }

    private object NonEmptyBankFilter: Predicate<List<UserBankEntity>> {
        override fun test(list: List<UserBankEntity>): Boolean {
            return list.isNotEmpty()
        }
    }

    private object WithdrawalSuccessAction: Action {
        override fun run() {
            Timber.d("Success withdrawal")
        }
    }

    private object IgnoreErrorConsumer: Consumer<Throwable> {
        /**
         * The error is dropped here because doOnError has already posted it to errorLiveData.
         */
        override fun accept(t: Throwable?) {
        }
    }
}

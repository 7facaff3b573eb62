/*
 * Supplies the coin transaction list and runs refresh and withdrawal-cancel requests. The
 * subscription started in init maps each emission of the retrieve stream to rows and posts them to
 * transactionsLiveData; refreshTransactions and cancelWithdrawal only post loading and done states
 * around their use cases, so the list changes only when the retrieve stream emits again.
 */
package com.dalverex.dayworkapp.presentation.coins_transaction

import javax.inject.Inject
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.coins.CancelWithdrawUseCase
import app.coins.FetchCoinsTransactionUseCase
import app.coins.InputCancelWithdraw
import app.coins.RetrieveCoinsTransactionUseCase
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.i.empty.EmptyViewEntity
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.presentation.coins_transaction.view.CoinsTransactionView
import io.reactivex.rxkotlin.plusAssign

class CoinsTransactionViewModel @Inject constructor(
    private val fetchCoinsTransactionUseCase: FetchCoinsTransactionUseCase,
    private val context: Context,
    retrieveCoinsTransactionUseCase: RetrieveCoinsTransactionUseCase,
    entityToViewDateCoinsTransactionMapper: DateCoinsTransactionMapper,
    private val cancelWithdrawUseCase: CancelWithdrawUseCase
) : BaseViewModel() {

    val transactionsLiveData: MutableLiveData<List<LayoutProvider>> = MutableLiveData()

    /**
     * Handed to the mapper as its filters on every non-empty emission.
     */
    private val viewTypes: Array<CoinsTransactionView.ViewType>

    init {
        viewTypes = arrayOf(
                CoinsTransactionView.ViewType.COINS_RECEIVED,
                CoinsTransactionView.ViewType.WITHDRAWAL_REQUESTING,
                CoinsTransactionView.ViewType.WITHDRAWAL_COMPLETED,
                CoinsTransactionView.ViewType.WITHDRAWAL_REJECTED
        )

        // postValue is used because emissions may arrive off the main thread; if several arrive
        // before the main thread runs, only the latest is delivered. An error reaches handleError
        // and ends this subscription, after which the list stops updating.
        disposables += retrieveCoinsTransactionUseCase
                        .execute(Placeholder())
                        .map { transaction ->
                            if (transaction.isEmpty()) {
                                // An empty result becomes a one-row list holding the not-found
                                // message, so the screen shows an empty state instead of a blank
                                // list.
                                listOf(EmptyViewEntity(context.getString(R.string.label_coins_transaction_not_found)))
                            } else {
                                entityToViewDateCoinsTransactionMapper.apply(
                                        DateCoinsTransactionMapper.Input(
                                                transaction = transaction,
                                                filters = viewTypes
                                        )
                                )
                            }
                        }
                        .doOnNext { transactionsMapped ->
                            transactionsLiveData.postValue(transactionsMapped)
                        }
                        .subscribe({}, { handleError(it) })
    }

    fun refreshTransactions() {
        // Loading is posted on subscription and done on completion; errors reach handleError in
        // doOnError, and the empty error consumer keeps RxJava from treating the error as
        // unhandled.
        disposables += fetchCoinsTransactionUseCase
                        .execute(Placeholder())
                        .doOnSubscribe { disposable ->
                            postLoading()
                        }
                        .doOnComplete {
                            postDone()
                        }
                        .doOnError {
                            handleError(it)
                        }
                        .subscribe({}, {})
    }

    /**
     * Cancels the requested withdrawal; the use case fetches the transactions and coins again, and
     * the list follows through the subscription started in init.
     */
    fun cancelWithdrawal(coinsTransactionId: Int) {
        // Loading and done bracket the request as in refreshTransactions, but the error reaches
        // handleError through the subscribe consumer.
        disposables += cancelWithdrawUseCase.execute(InputCancelWithdraw(coinsTransactionId))
                        .doOnSubscribe { postLoading() }
                        .doOnComplete { postDone() }
                        .subscribe({}, { handleError(it) })
    }
}

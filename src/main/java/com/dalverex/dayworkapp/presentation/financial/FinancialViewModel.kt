/*
 * Combines the user's coins and the cached bank list into the row list and the withdraw flag. It
 * separately watches the coin transactions for the first one that is waiting for approval. Both
 * subscriptions are made in init and held in the base class's disposables. Results are posted, so
 * the streams may deliver on any thread. cancelPendingWithdrawal uses the current
 * pendingWithdrawal value and reports progress and completion through the base view state.
 */
package com.dalverex.dayworkapp.presentation.financial

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import app.coins.CancelWithdrawUseCase
import app.coins.CoinsTransactionEntity
import app.coins.InputCancelWithdraw
import app.coins.RetrieveCoinsTransactionUseCase
import app.coins.RetrieveUserCoinsUseCase
import app.coins.UserCoinsEntity
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.domain.bank.BankMessages
import com.dalverex.dayworkapp.domain.bank.CachedUserBankListUseCase
import com.dalverex.dayworkapp.domain.bank.UserBankEntity
import com.dalverex.dayworkapp.domain.bank.UserBankState
import com.dalverex.dayworkapp.presentation.coins_transaction.view.CoinsTransactionView
import com.dalverex.dayworkapp.presentation.financial.coins.FinancialCoinsEntityMapper
import com.dalverex.dayworkapp.presentation.financial.description.DescriptionLayout
import com.dalverex.dayworkapp.presentation.financial.emptybank.EmptyBankLayout
import com.dalverex.dayworkapp.presentation.financial.userbank.UserBankNewEntityMapper
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.plusAssign

/**
 * The financial overview: the coin balance, the tax description, the user's bank accounts and the
 * withdrawal that is waiting for approval, if any.
 */
class FinancialViewModel @Inject constructor(
    retrieveUserCoinsUseCase: RetrieveUserCoinsUseCase,
    retrieveCoinsTransactionUseCase: RetrieveCoinsTransactionUseCase,
    cachedUserBankListUseCase: CachedUserBankListUseCase,
    private val financialCoinsEntityMapper: FinancialCoinsEntityMapper,
    private val userBankNewEntityMapper: UserBankNewEntityMapper,
    private val cancelWithdrawUseCase: CancelWithdrawUseCase,
    private val bankMessages: BankMessages
) : BaseViewModel() {

    /**
     * The rows of the screen: coins, description, then one row per bank account, or the empty
     * bank row when the user has none.
     */
    val financialItems: MutableLiveData<List<LayoutProvider>> = MutableLiveData()

    /**
     * True when the user has a registered bank account to withdraw to.
     */
    val canWithdraw: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The withdrawal waiting for approval, or null when there is none.
     */
    val pendingWithdrawal: MutableLiveData<CoinsTransactionEntity?> = MutableLiveData()

    init {
        // combineLatest emits only after both streams have emitted once, and then again whenever
        // either emits, pairing the latest value of each.
        disposables += Flowable.combineLatest(
            retrieveUserCoinsUseCase.execute(Placeholder()),
            cachedUserBankListUseCase.execute(Placeholder()),
            BiFunction<UserCoinsEntity, List<UserBankEntity>, Pair<UserCoinsEntity, List<UserBankEntity>>> { coins, banks ->
                coins to banks
            }
        )
            .subscribe({ (coins, banks) ->
                val registeredBanks = banks.filter { it.userBankState != UserBankState.Unregistered }
                val items = mutableListOf<LayoutProvider>()
                items += financialCoinsEntityMapper.apply(coins)
                items += DescriptionLayout
                // Example: one Unregistered bank and one other bank give coins, description and
                // one bank row, with canWithdraw true. Only Unregistered banks give coins,
                // description and the empty bank row, with canWithdraw false.
                if (registeredBanks.isEmpty()) {
                    items += EmptyBankLayout
                } else {
                    registeredBanks.forEach { items += userBankNewEntityMapper.apply(it) }
                }
                // postValue hands the list to the main thread; if several posts arrive before it
                // runs, only the last is delivered.
                financialItems.postValue(items)
                canWithdraw.postValue(registeredBanks.isNotEmpty())
            }, { handleError(it) })

        // Only the first matching transaction is kept. When none matches, null is posted, which
        // hides the pending text and the cancel button.
        disposables += retrieveCoinsTransactionUseCase.execute(Placeholder())
            .subscribe({ transactions ->
                pendingWithdrawal.postValue(transactions.firstOrNull(::isWaitingForApproval))
            }, { handleError(it) })
    }

    /**
     * Cancels the withdrawal waiting for approval; coins and transactions are fetched again once
     * it is cancelled.
     */
    fun cancelPendingWithdrawal() {
        // Returns here before the transactions stream has delivered, or when nothing is pending.
        val transaction = pendingWithdrawal.value ?: return
        // The processing message is set on subscribe, and postDone runs on completion. On an
        // error, handleError runs instead and postDone is skipped.
        disposables += cancelWithdrawUseCase.execute(InputCancelWithdraw(transaction.coinsTransactionId))
            .doOnSubscribe { setOperatingViewState(bankMessages.transactionBeingProcess()) }
            .doOnComplete { postDone() }
            .subscribe({}, { handleError(it) })
    }

    /**
     * Null type or status ids are passed as -1 instead of failing. The transaction counts only if
     * resolveViewType returns WITHDRAWAL_REQUESTING.
     */
    private fun isWaitingForApproval(transaction: CoinsTransactionEntity): Boolean =
        CoinsTransactionView.resolveViewType(
            transaction.coinsTransactionTypeId ?: -1,
            transaction.coinsTransactionStatusId ?: -1
        ) == CoinsTransactionView.ViewType.WITHDRAWAL_REQUESTING
}

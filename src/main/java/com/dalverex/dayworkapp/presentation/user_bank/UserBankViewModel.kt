/*
 * Loads the user's banks once, when the view model is built. It saves the list in the shared
 * UserBankStore and publishes the first bank's state for the activity. The empty-list fallback
 * must stay before getFirstUserBank, which would otherwise throw on an empty list.
 */
package com.dalverex.dayworkapp.presentation.user_bank

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.data.bank.UserBankStore
import com.dalverex.dayworkapp.domain.bank.GetUserBanksUseCase
import com.dalverex.dayworkapp.domain.bank.UserBankEntity
import com.dalverex.dayworkapp.domain.bank.UserBankState
import io.reactivex.rxkotlin.plusAssign

class UserBankViewModel @Inject constructor(
    getUserBanksUseCase: GetUserBanksUseCase,
    private val userBankStore: UserBankStore
) : BaseViewModel() {

    /**
     * Set with postValue, so it can be updated from whatever thread the use case emits on.
     */
    val state = MutableLiveData<UserBankState>()

    init {
        // Added to disposables so the subscription is tracked by the base view model.
        disposables += getUserBanksUseCase()
            // Fall back to a single empty entry so a first bank always exists
            .map { userBanks ->
                if (userBanks.isEmpty()) {
                    // The store then holds this one empty entry, never an empty list, and its
                    // userBankState is what gets posted.
                    listOf(UserBankEntity.empty())
                } else userBanks
            }
            .doOnSuccess { userBanks -> userBankStore.setValue(userBanks) }
            .map(::getFirstUserBank)
            .map(UserBankEntity::userBankState)
            .subscribe(
                { state.postValue(it) },
                {
                    // TODO handle error
                    t -> timber.log.Timber.e("Error on getting user banks: ${t.message}")
                }
            )
    }
}

/*
 * Declares the bank account data operations; each returns an RxJava Single or Completable, so
 * callers compose them into streams instead of blocking.
 */
package com.dalverex.dayworkapp.domain.bank

import io.reactivex.Completable
import io.reactivex.Single

interface BankAccountRepository {

    fun getBanks(): Single<List<BankEntity>>

    fun getUserBanks(): Single<List<UserBankEntity>>

    fun createUserBankAccount(input: InputCreateUserBank): Completable

    fun checkIfUserBankUpdatable(userBankId: kotlin.Int, bankId: kotlin.Int): Single<Boolean>

    fun updateUserBankAccount(input: InputUpdateBank): Completable

    fun removeUserBankAccount(input: RemoveUserBankInput): Completable
}

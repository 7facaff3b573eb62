/*
 * Implements the bank-account repository over ApiService with RxJava. Every method first loads a
 * Firebase token and passes its data as the authorization for its API call. That call runs on the
 * io scheduler, and transport failures are converted through mapSingleNetworkErrors. The response
 * body then becomes the result: raw items become domain entities through the two mappers, and
 * error fields become exceptions built by RawToEntityBankErrorMapper. getUserBanks reuses getBanks
 * so that each user bank can be matched against the bank list.
 */
package com.dalverex.dayworkapp.data.bank

import javax.inject.Inject
import app.account.usecase.LanguageProvider
import app.network.error.ApiException2.QuotaException.QuotaExceededException
import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.data.ApiService
import com.dalverex.dayworkapp.data.mapSingleNetworkErrors
import com.dalverex.dayworkapp.domain.bank.BankAccountRepository
import com.dalverex.dayworkapp.domain.bank.BankEntity
import com.dalverex.dayworkapp.domain.bank.InputCreateUserBank
import com.dalverex.dayworkapp.domain.bank.RemoveUserBankInput
import com.dalverex.dayworkapp.domain.bank.InputUpdateBank
import com.dalverex.dayworkapp.domain.bank.UserBankEntity
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

class BankAccountRepositoryImpl @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val apiService: ApiService,
    private val getUserFireBaseToken: FirebaseTokenLoader,
    private val rawToEntityUserBankMapper: RawToEntityUserBankMapper,
    private val rawToEntityBankMapper: RawToEntityBankMapper,
    private val languageProvider: LanguageProvider,
    private val rawToEntityBankErrorMapper: RawToEntityBankErrorMapper
) : BankAccountRepository {

    override fun checkIfUserBankUpdatable(userBankID: Int, bankID: Int): Single<Boolean> {
        return this.getUserFireBaseToken.execute(Placeholder())
                .flatMap {
                    // subscribeOn sits on the inner Single, so only the network call is moved to
                    // io. The token load runs wherever the caller subscribes, unless the loader
                    // schedules itself.
                    return@flatMap this.apiService.checkIfUserBankUpdatable(
                            RequestCheckUserBankUpdatable(userBankID, bankID),
                            it.requireData()
                    )
                            .compose(mapSingleNetworkErrors())
                            .subscribeOn(schedulerProvider.io())
                }.flatMap {
                    // Success depends only on a non-null data field. The Single emits true or
                    // fails, and never emits false. A response with neither data nor error still
                    // goes to the mapper, with a null message and a null code.
                    val data = it.data
                    if (data == null) {
                        throw rawToEntityBankErrorMapper.apply(Pair(it.error?.message, it.error?.code))
                    } else {
                        return@flatMap Single.just(true)
                    }
                }
    }

    override fun createUserBankAccount(bankInfo: InputCreateUserBank): Completable {
        return this.getUserFireBaseToken.execute(Placeholder())
                .flatMap {
                    return@flatMap this.apiService.createUserBank(
                            RequestCreateUserBank(
                                    bankAccountNumber = bankInfo.bankAccountNumber,
                                    bankHolderName = bankInfo.bankAccountHolderName,
                                    bankID = bankInfo.bankId,
                                    bankImageURL = bankInfo.bookBankAccountImageUri
                            ),
                            authorization = it.requireData()
                    ).compose(mapSingleNetworkErrors())
                            .subscribeOn(this.schedulerProvider.io())
                }.flatMapCompletable {
                    // Only the error field decides failure here, so a response with neither data
                    // nor error still completes.
                    if (it.error != null) {
                        throw this.rawToEntityBankErrorMapper.apply(Pair(it.error?.message, it.error?.code))
                    }
                    return@flatMapCompletable Completable.complete()
                }
    }

    override fun getBanks(): Single<List<BankEntity>> {
        return this.getUserFireBaseToken.execute(Placeholder())
                .flatMap {
                    // The app language is sent with the request, so the server picks the language
                    // of the bank names.
                    return@flatMap this.apiService.getBanks(
                            it.requireData(),
                            this.languageProvider.getAppLanguage()
                    ).compose(mapSingleNetworkErrors())
                            .subscribeOn(this.schedulerProvider.io())
                }.map {
                    // A null or empty items list fails the Single with QuotaExceededException, so
                    // an empty bank list is never emitted.
                    val bankData = it.data?.items
                    if (bankData.isNullOrEmpty()) {
                        throw QuotaExceededException
                    }
                    // Each raw item maps to exactly one BankEntity, in the order the server
                    // returned them.
                    return@map bankData!!.map { bankItem -> rawToEntityBankMapper.apply(bankItem) }
                }
    }

    override fun getUserBanks(): Single<List<UserBankEntity>> {
        return this.getUserFireBaseToken.execute(Placeholder())
                .flatMap {
                    // getBanks loads its own token, so this path requests a token twice. Any
                    // failure in getBanks, including the empty-list exception, fails the whole
                    // result.
                    val bankApi = this.getBanks()
                    val userBanksApi = this.apiService.getUserBanks(
                            it.requireData()
                    ).compose(mapSingleNetworkErrors())
                            .subscribeOn(this.schedulerProvider.io())
                    // zip subscribes to both Singles and emits one Pair once both have succeeded.
                    // The bank list comes first and the user-bank response second; if either
                    // fails, the zip fails.
                    return@flatMap Singles.zip(bankApi, userBanksApi)
                }.map {
                    val userBanks = it.second.data?.items
                    val bankList = it.first
                    // No user banks gives an empty list even though the bank list was fetched.
                    // Otherwise null entries are dropped, and the mapper resolves each user bank
                    // against bankList.
                    if (userBanks.isNullOrEmpty()) {
                        return@map emptyList()
                    } else {
                        val userBankEntities = ArrayList<UserBankEntity>()
                        userBankEntities.addAll(rawToEntityUserBankMapper.apply(userBanks.filterNotNull(), bankList))
                        return@map userBankEntities.toList()
                    }
                }
    }

    override fun removeUserBankAccount(bank: RemoveUserBankInput): Completable {
        return this.getUserFireBaseToken.execute(Placeholder())
                .flatMap {
                    return@flatMap this.apiService.deleteUserBank(
                            RequestDeleteUserBank(bank.userBankId),
                            authorization = it.requireData()
                    ).compose(mapSingleNetworkErrors())
                            .subscribeOn(this.schedulerProvider.io())
                }.flatMapCompletable {
                    // As with creation, the error field alone decides failure; the removed account
                    // is identified only by userBankId.
                    if (it.error != null) {
                        throw this.rawToEntityBankErrorMapper.apply(Pair(it.error?.message, it.error?.code))
                    }
                    return@flatMapCompletable Completable.complete()
                }
    }

    override fun updateUserBankAccount(bankInfo: InputUpdateBank): Completable {
        return this.getUserFireBaseToken.execute(Placeholder())
                .flatMap {
                    // userBankId selects the saved account to change, and the other fields carry
                    // its new values.
                    return@flatMap this.apiService.updateUserBank(
                            RequestUpdateUserBank(
                                    bankID = bankInfo.bankId,
                                    bankAccountNumber = bankInfo.bankAccountNumber,
                                    bankHolderName = bankInfo.bankHolderName,
                                    bankImageURL = bankInfo.bankImageUri,
                                    userBankID = bankInfo.userBankId
                            ),
                            it.requireData()
                    ).compose(mapSingleNetworkErrors())
                            .subscribeOn(this.schedulerProvider.io())
                }.flatMapCompletable {
                    // The error field alone decides failure; success carries no data back to the
                    // caller.
                    if (it.error != null) {
                        throw this.rawToEntityBankErrorMapper.apply(Pair(it.error?.message, it.error?.code))
                    }
                    return@flatMapCompletable Completable.complete()
                }
    }
}

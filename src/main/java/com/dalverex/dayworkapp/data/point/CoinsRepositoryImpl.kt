/*
 * Implements the coins repository over the REST API. Each of the four operations first loads a
 * Firebase token and calls one ApiService endpoint with it as the authorization. That request is
 * passed through mapSingleNetworkErrors and subscribed on the io scheduler. When a response has
 * null data, the call fails with an error built by the coins error mapper. Otherwise the data is
 * turned into mapped entities, a rounded total, or plain completion.
 */
package com.dalverex.dayworkapp.data.point

import javax.inject.Inject
import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.theme.roundToTwoDecimals
import com.dalverex.dayworkapp.data.ApiService
import com.dalverex.dayworkapp.data.bank.RequestWithDrawRequest
import com.dalverex.dayworkapp.data.mapSingleNetworkErrors
import com.dalverex.dayworkapp.domain.bank.InputWithDraw
import app.account.usecase.LanguageProvider
import app.coins.InputCancelWithdraw
import app.coins.CoinsRepository
import app.coins.CoinsTransactionEntity
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The two mappers turn raw transaction items and raw error fields into domain values.
 */
class CoinsRepositoryImpl @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val getUserFireBaseToken: FirebaseTokenLoader,
    private val apiService: ApiService,
    private val languageProvider: LanguageProvider,
    private val rawToEntityTransactionMapper: RawToEntityTransactionMapper,
    private val rawToEntityCoinsErrorMapper: RawToEntityCoinsErrorMapper,
    ) : CoinsRepository {
    /**
     * Sends the transaction id to cancel and completes only when the response carries data.
     */
    override fun cancelWithdraw(input: InputCancelWithdraw): Completable =
        getUserFireBaseToken.execute(Placeholder()).flatMap { optionalToken ->
            apiService.cancelWithdraw(
                RequestCancelWithdraw(pointTransactionId = input.pointTransactionId),
                authorization = optionalToken.requireData()
            ).compose(mapSingleNetworkErrors())
                .subscribeOn(schedulerProvider.io())
        }.flatMapCompletable { response ->
            if (response.data == null) {
                // Throwing inside the lambda makes the Completable emit onError. Message and code
                // are both null when the response has no error object.
                throw rawToEntityCoinsErrorMapper.apply(
                    Pair(
                        response.error?.message, response.error?.code
                    )
                )
            }
            // The content of data is never read here, so its presence alone counts as success.
            Completable.complete()
        }

    /**
     * Fetches transactions in the app language, then maps each raw item in server order.
     */
    override fun getCoinsTransaction(): Single<List<CoinsTransactionEntity>> =
        getUserFireBaseToken.execute(Placeholder()).flatMap { optionalToken ->
            apiService.getCoinsTransaction(
                lang = languageProvider.getAppLanguage(), authorization = optionalToken.requireData()
            ).compose(mapSingleNetworkErrors())
                .subscribeOn(schedulerProvider.io())
        }.map { response ->
            if (response.data == null) throw rawToEntityCoinsErrorMapper.apply(
                Pair(
                    response.error?.message, response.error?.code
                )
            )
            // The mapped list is built first and reversed afterwards.
            mutableListOf<CoinsTransactionEntity>().also { list ->
                response.data.items.forEach {
                    val item = rawToEntityTransactionMapper.apply(it)
                    list.add(item)
                }
                // Reverses in place, so server items [A, B, C] are emitted as [C, B, A].
                list.reverse()
            }
        }

    override fun getUserCoins(): Single<Double> =
        getUserFireBaseToken.execute(Placeholder()).flatMap { optionalToken ->
            apiService.getUserCoins(
                authorization = optionalToken.requireData()
            ).compose(mapSingleNetworkErrors())
                .subscribeOn(schedulerProvider.io())
        }.map { response ->
            if (response.data == null) throw rawToEntityCoinsErrorMapper.apply(
                Pair(
                    response.error?.message, response.error?.code
                )
            )
            // Only the total field of data.item is used, and it is rounded to two decimal places.
            roundToTwoDecimals(response.data.item.total)
        }

    /**
     * Requests a withdrawal of input.mAmount points to the bank account input.mUserBankId, with
     * the same null-data error rule as cancelWithdraw.
     */
    override fun withdraw(input: InputWithDraw): Completable =
        getUserFireBaseToken.execute(Placeholder()).flatMap { optionalToken ->
            apiService.withdraw(
                RequestWithDrawRequest(
                    points = input.mAmount, userBankID = input.mUserBankId
                ), authorization = optionalToken.requireData()
            ).compose(mapSingleNetworkErrors())
                .subscribeOn(schedulerProvider.io())
        }.flatMapCompletable { response ->
            if (response.data == null) {
                throw rawToEntityCoinsErrorMapper.apply(
                    Pair(
                        response.error?.message, response.error?.code
                    )
                )
            }
            // As with cancelling, only the presence of data is checked.
            Completable.complete()
        }
}

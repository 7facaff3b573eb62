/*
 * Declares the coin operations the coin use cases rely on, each returning an Rx type.
 */
package app.coins

import com.dalverex.dayworkapp.domain.bank.InputWithDraw
import io.reactivex.Completable
import io.reactivex.Single

interface CoinsRepository {

    fun cancelWithdraw(input: InputCancelWithdraw): Completable

    fun getCoinsTransaction(): Single<List<CoinsTransactionEntity>>

    /**
     * The balance comes back as a Double.
     */
    fun getUserCoins(): Single<Double>

    fun withdraw(input: InputWithDraw): Completable
}

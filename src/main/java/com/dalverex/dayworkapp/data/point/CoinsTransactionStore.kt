/*
 * Holds the coin transaction entity list, and @Singleton makes every injection share one instance.
 */
package com.dalverex.dayworkapp.data.point

import javax.inject.Inject
import javax.inject.Singleton
import com.dalverex.dayworkapp.data.ReactiveStore
import app.coins.CoinsTransactionEntity

@Singleton
class CoinsTransactionStore @Inject constructor() : ReactiveStore<List<CoinsTransactionEntity>>() {
}

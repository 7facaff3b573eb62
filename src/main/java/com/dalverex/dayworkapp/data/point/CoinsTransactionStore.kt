package com.dalverex.dayworkapp.data.point

import com.dalverex.dayworkapp.data.ReactiveStore
import app.coins.CoinsTransactionEntity

/**
 * Reactive holder for the list of transaction entities; all behaviour comes from ReactiveStore.
 */
class CoinsTransactionStore : ReactiveStore<List<CoinsTransactionEntity>>() {
}

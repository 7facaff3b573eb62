package com.dalverex.dayworkapp.data.work

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

/**
 * Simply hold internal [function] which can be assigned with some transformations.
 *
 * See also: [io.reactivex.Single.compose]'s net effect for this Transformer.
 * */
class SingleTransformerAdapter(private val function: (Single<Any>) -> Any) :
    SingleTransformer<Any, Any> {
    /**
     * The cast is unchecked: a function that returns something other than a SingleSource fails
     * here with ClassCastException.
     */
    override fun apply(upstream: Single<Any>): SingleSource<Any> {
        return function(upstream) as SingleSource<Any>
    }
}

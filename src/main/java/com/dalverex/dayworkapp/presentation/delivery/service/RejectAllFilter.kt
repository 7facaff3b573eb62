/*
 * Predicate that rejects every delivery condition, so a filter using it never lets a job through.
 */
package com.dalverex.dayworkapp.presentation.delivery.service

import com.dalverex.dayworkapp.data.delivery.DeliveryLocalSource.DeliveryCondition
import io.reactivex.functions.Predicate

internal object RejectAllFilter : Predicate<DeliveryCondition> {

    override fun test(t: DeliveryCondition): Boolean = false
}

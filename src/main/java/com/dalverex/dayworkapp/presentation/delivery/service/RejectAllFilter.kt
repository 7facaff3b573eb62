package com.dalverex.dayworkapp.presentation.delivery.service

import com.dalverex.dayworkapp.data.delivery.DeliveryLocalSource.DeliveryCondition
import i.a.g0.l_2

/**
 * Its test returns false for every condition.
 */
internal object RejectAllFilter : l_2<DeliveryCondition> {

    override fun test(t: DeliveryCondition): Boolean = false
}

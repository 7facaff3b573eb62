/*
 * Sealed base whose subtypes each carry one Int value.
 */
package com.dalverex.dayworkapp.domain.work

sealed class WorkIdentifier(val value: Int)

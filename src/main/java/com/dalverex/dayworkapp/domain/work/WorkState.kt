/*
 * Empty sealed base type; its subtypes, such as UnscheduledState, must be declared in this package
 * and module.
 */
package com.dalverex.dayworkapp.domain.work

sealed class WorkState{
}

/*
 * Sealed base with no members, and NoWorkOutcome is one of its cases.
 */
package com.dalverex.dayworkapp.domain.work

sealed class WorkOutcome

/*
 * A stateless singleton variant of the sealed WorkFilterState.
 */
package com.dalverex.dayworkapp.presentation.work_filter

object DefaultWorkFilterState : WorkFilterState()

/*
 * A sealed root with no members, extended by DefaultWorkFilterState and EmptyWorkFilterState.
 */
package com.dalverex.dayworkapp.presentation.work_filter

sealed class WorkFilterState

/*
 * A second stateless singleton variant of the sealed WorkFilterState hierarchy.
 */
package com.dalverex.dayworkapp.presentation.work_filter

object EmptyWorkFilterState : WorkFilterState()

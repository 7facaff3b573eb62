/*
 * Immutable pair of a work group's numeric id and its name.
 */
package com.dalverex.dayworkapp.domain.work

data class WorkGroupEntity(val workGroupId: Int,
                           val workGroupName: String)

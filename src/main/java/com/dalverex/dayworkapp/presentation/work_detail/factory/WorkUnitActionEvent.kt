/*
 * A closed set of singleton results, each an Outcome.Idle, that a work unit action reports without
 * calling the server.
 */
package com.dalverex.dayworkapp.presentation.work_detail.factory

import com.dalverex.dayworkapp.core.model.Outcome

sealed class WorkUnitActionEvent : Outcome.Idle() {
    object Done : WorkUnitActionEvent()

    object Pending : WorkUnitActionEvent()

    object NotLoggedIn : WorkUnitActionEvent()

    object NotPermitted : WorkUnitActionEvent()
}

/*
 * Supplies the user-facing text for work screens through the WorkMessages interface, reading
 * almost every string from resources on the injected Context. Two handlers turn numeric server
 * error codes into messages and fall back to the caller's default. Favorite errors 4002 and 4003
 * take their text from ErrorMessageProvider instead.
 */
package com.dalverex.dayworkapp.data.work

import javax.inject.Inject
import android.content.Context

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.domain.work.UnscheduledState
import com.dalverex.dayworkapp.domain.work.WorkMessages
import com.dalverex.dayworkapp.domain.work.WorkState

import app.account.usecase.ErrorMessageProvider

/**
 * Both dependencies arrive by injection; the provider is used only for the generic
 * unexpected-error text.
 */
class WorkMessageImpl @Inject constructor(
    private val context: Context,
    private val generalMessage: ErrorMessageProvider,
) : WorkMessages {

    override fun registrableWorksNotFound(): String {
        return context.getString(R.string.label_registrable_works_not_found)
    }

    /**
     * Each custom getter here and below calls getString on every read, so nothing is cached.
     */
    override val loadingWorkMessage: String
        get() = context.getString(R.string.label_loading_work_message)

    val loadingWorkUnitsMessage: String
        get() = context.getString(R.string.label_loading_work_units_message)

    /**
     * Returns fixed text rather than a resource. The when has no else branch, so it compiles only
     * while UnscheduledState covers every WorkState case.
     */
    fun getMessage(type: WorkState): String {
        return when (type) {
            UnscheduledState -> {
                "Work id is not correct"
            }

        }
    }

    val workIsDone: String
        get() = context.getString(R.string.label_work_is_done)
    val workIsFailed: String
        get() = context.getString(R.string.label_work_is_failed)
    val pointWasAdded: String
        get() = context.getString(R.string.label_paid)

    val checkOutLabel: String
        get() = context.getString(R.string.label_check_out)
    val checkInLabel: String
        get() = context.getString(R.string.label_check_in)
    val checkingOutMessage: String
        get() = context.getString(R.string.label_checking_out_work)
    val checkingInMessage: String
        get() = context.getString(R.string.label_checking_in_work)

    val workHistoryNotFound: String
        get() = context.getString(R.string.label_work_history_not_found)
    fun pendingWorksNotFound(): String =
        context.getString(R.string.label_waiting_works_not_found)
    fun todoWorksNotFound(): String =
        context.getString(R.string.label_todo_works_not_found)
    fun notAWorkingTimeYet(): String =
        context.getString(R.string.label_not_a_working_time_yet)

    /**
     * Only listed codes replace default: 1004 gives the state-changed refresh text, while 1010
     * returns default unchanged.
     */
    fun handleWorkMessage(errorCode: Int, default: String): String {
        var errorMessage = default
        when (errorCode) {
            1003 -> errorMessage = context.getString(R.string.label_this_work_has_been_closed_error_message)
            1001, 1002, 1004, 1005, 1007, 1009 -> errorMessage = context.getString(R.string.label_this_work_state_has_changed_please_refresh)
            1006 -> errorMessage =
                context.getString(R.string.label_checking_before_start_working_error_message)
            1008 -> errorMessage     = context.getString(R.string.label_you_have_already_confirmed_other_work)
        }
        return errorMessage
    }

    /**
     * Returns the same resource as code 1003 in handleWorkMessage.
     */
    fun thisWorkHasBeenClosed(): String =
        context.getString(R.string.label_this_work_has_been_closed_error_message)


    /**
     * Uses the same fallback scheme: 4001 has its own resource, 4002 and 4003 share the generic
     * text, and any other code keeps default.
     */
    fun handleWorkFavoriteMessage(
        errorCode: Int,
        default: String
    ): String {
        var errorMessage = default
        when (errorCode) {
            4001 -> errorMessage = context.getString(R.string.label_error_favorite_work_code_4001)
            4002 -> errorMessage = (generalMessage.getUnexpectedErrorMessage())
            4003 -> errorMessage = (generalMessage.getUnexpectedErrorMessage())
        }
        return errorMessage
    }

    val workFavoriteNotFound: String
        get() = context.getString(R.string.label_work_favorites_not_found)

}

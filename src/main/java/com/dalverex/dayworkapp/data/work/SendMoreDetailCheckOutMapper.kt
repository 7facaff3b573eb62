package com.dalverex.dayworkapp.data.work

import app.attendance.checkinout.SendMoreDetailUseCase
import com.dalverex.dayworkapp.data.check_in_out.ResponseSendMoreDetail

import io.reactivex.functions.Function

/**
 * Map response from single response detail check out  into [Boolean] type.
 *
 * Determine did the OT request on process which checked out from or not.
 * */
class SendMoreDetailCheckOutMapper(private val input: SendMoreDetailUseCase.Input) :
    Function<ResponseSendMoreDetail, Boolean> {
    /**
     * The result depends only on the constructor input, never on the check-out response itself.
     */
    override fun apply(it: ResponseSendMoreDetail): Boolean {
        return input.didOTRequestProcess
    }
}

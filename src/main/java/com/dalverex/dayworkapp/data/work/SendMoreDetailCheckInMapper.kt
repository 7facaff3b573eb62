package com.dalverex.dayworkapp.data.work

import app.attendance.checkinout.SendMoreDetailUseCase
import com.dalverex.dayworkapp.data.check_in_out.ResponseSendMoreDetail

import io.reactivex.functions.Function

/**
 * Map response from single response detail check in into [Boolean] type.
 *
 * Determine did the OT request on process which checked in from or not.
 * */
class SendMoreDetailCheckInMapper(private val input: SendMoreDetailUseCase.Input) :
    Function<ResponseSendMoreDetail, Boolean> {
    /**
     * The response is ignored; the result comes only from the input given at construction.
     */
    override fun apply(it: ResponseSendMoreDetail): Boolean {
        return input.didOTRequestProcess
    }
}

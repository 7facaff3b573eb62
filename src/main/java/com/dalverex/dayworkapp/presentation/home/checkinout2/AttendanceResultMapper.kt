/*
 * Maps a photo upload result onto the flow it was built with, copying the remote image URI into
 * attendancePhotoRemoteUrl and keeping every other field.
 */
package com.dalverex.dayworkapp.presentation.home.checkinout2

import com.dalverex.dayworkapp.domain.work.UploadWorkPhotoUseCase
import io.reactivex.functions.Function

internal class AttendanceResultMapper(
    private val it: CheckInOutPresenter.DataFlow
) : Function<UploadWorkPhotoUseCase.Output, CheckInOutPresenter.DataFlow> {

    override fun apply(t: UploadWorkPhotoUseCase.Output): CheckInOutPresenter.DataFlow {
        return it.copy(attendancePhotoRemoteUrl = t.remoteImageUri)
    }
}

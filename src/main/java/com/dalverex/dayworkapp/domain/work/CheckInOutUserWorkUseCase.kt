/*
 * Maps a unit's state to a repository check-in or check-out call that carries the user-work id,
 * optional coordinates and optional photo URI. Any other state yields a failing Single and leaves
 * the repository untouched.
 */
package com.dalverex.dayworkapp.domain.work

import javax.inject.Inject
import app.attendance.checkinout.ResultCheckedInOutStateEntity as CheckInOutStateResult
import app.filter.LocationEntity
import app.network.error.ApiException2
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView.UnitState
import io.reactivex.Single

class CheckInOutUserWorkUseCase @Inject constructor(
    private val workRepository: WorkRepository
) : SingleUseCase<CheckInOutUserWorkUseCase.Input, CheckInOutStateResult>() {
    /**
     * Location and photo are optional, and unitState alone picks the action.
     */
    data class Input(
        val userWorkId: Int,
        val location: LocationEntity?,
        val unitState: UnitState,
        val attachedPhotoUri: String?
    )

    override fun buildUseCase(param: Input): Single<CheckInOutStateResult> {
        val id = param.userWorkId
        /**
         * Without a location both coordinates become null and are still passed on, so the
         * repository call goes out without a position.
         */
        val latitude = param.location?.latitude
        val longitude = param.location?.longitude
        val unitState = param.unitState
        val attachedPhotoUri = param.attachedPhotoUri
        return when (unitState) {
            UnitState.CHECK_IN -> {
                workRepository.checkInUserWork(id, latitude, longitude, attachedPhotoUri)
            }
            UnitState.CHECK_OUT -> {
                workRepository.checkOutUserWork(id, latitude, longitude, attachedPhotoUri)
            }
            // WAIT_FOR_WORKING fails with SyncFailedException and every other state with
            // SyncConflictException, both delivered through the returned Single rather than
            // thrown.
            UnitState.WAIT_FOR_WORKING -> Single.error(ApiException2.SyncException.SyncFailedException)
            else -> Single.error(ApiException2.SyncException.SyncConflictException)
        }
    }
}

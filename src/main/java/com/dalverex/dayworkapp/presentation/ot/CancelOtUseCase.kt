/*
 * Cancels an overtime entry by returning the Completable from WorkRepository.cancelOT unchanged as
 * the use case's build step.
 */
package com.dalverex.dayworkapp.presentation.ot

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import com.dalverex.dayworkapp.domain.work.OTEntity
import com.dalverex.dayworkapp.domain.work.WorkRepository
import io.reactivex.Completable

class CancelOtUseCase @Inject constructor(
  private val workRepository: WorkRepository
) : CompletableUseCase<OTEntity>() {
  override fun buildUseCase(param: OTEntity): Completable =
    workRepository.cancelOT(param)
}

/*
 * Asks the repository to mark the work with the given id as a favorite; buildUseCase only forwards
 * to createFavorite and returns the repository's Single<Boolean> unchanged.
 */
package com.dalverex.dayworkapp.domain.work

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

class CreateFavoriteWorkUseCase @Inject constructor(private val mWorkRepository: WorkRepository):
    SingleUseCase<Int, Boolean>() {
    override fun buildUseCase(param: Int): Single<Boolean> {
        return createFavorite(param)
    }

    protected fun createFavorite(param: Int): Single<Boolean> {
        return mWorkRepository.createFavoriteWork(param)
    }
}

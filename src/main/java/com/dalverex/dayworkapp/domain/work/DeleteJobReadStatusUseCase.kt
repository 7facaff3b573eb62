/*
 * Builds a Completable that deletes the job read status with the given string id through the
 * repository each time it is subscribed to, then completes.
 */
package com.dalverex.dayworkapp.domain.work

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class DeleteJobReadStatusUseCase @Inject constructor(private val workRepository: WorkRepository): CompletableUseCase<String>(){
	override fun buildUseCase(param: String): Completable {
		// a failed delete is only logged; the completable always completes
		return Completable.create { emitter ->
			try{
				// Runs synchronously inside the create block, on whichever thread subscribes.
				workRepository.deleteJobReadStatusById(param)
			}catch (e: Exception){
				timber.log.Timber.w("Something wrong when trying to delete JobReadStatus id:$param, error: ${e.message}")
			}
			emitter.onComplete()
		}
	}
}

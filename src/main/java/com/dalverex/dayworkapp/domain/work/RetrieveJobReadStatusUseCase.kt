/*
 * Streams the stored job read statuses from the repository as a Flowable of lists; the Placeholder
 * argument is never read and only fits the FlowableUseCase signature.
 */
package com.dalverex.dayworkapp.domain.work

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import com.dalverex.dayworkapp.data.work.JobReadStatus
import io.reactivex.Flowable

class RetrieveJobReadStatusUseCase @Inject constructor(private val workRepository: WorkRepository):
	FlowableUseCase<Placeholder, List<JobReadStatus>>(){
	override fun buildUseCase(param: Placeholder): Flowable<List<JobReadStatus>> {
		return workRepository.retrieveJobReadStatus()
	}

}

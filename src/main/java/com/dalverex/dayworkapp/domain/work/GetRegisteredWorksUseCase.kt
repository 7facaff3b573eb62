/*
 * Streams the registered works from the registered job store, and runs the load use case first
 * only when the store has no value when the stream is built.
 */
package com.dalverex.dayworkapp.domain.work

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.data.work.RegisteredJobStore
import io.reactivex.Flowable

class GetRegisteredWorksUseCase @Inject constructor(
    private val fetchRegisteredWorkUseCase: LoadRegisteredWorksUseCase,
    private val registeredJobsStore: RegisteredJobStore
) : FlowableUseCase<Placeholder, List<WorkEntity>>() {

    override fun buildUseCase(param: Placeholder): Flowable<List<WorkEntity>> =
        if (registeredJobsStore.getValue() != null) {
            registeredJobsStore.retrieve()
        } else {
            // andThen subscribes to the store only after the load completes, so a load error ends
            // the stream before any list is emitted.
            fetchRegisteredWorkUseCase().andThen(registeredJobsStore.retrieve())
        }
}

/*
 * Streams the full-time registered works from the reactive store, and fetches them first only when
 * the store holds no value yet.
 */
package com.dalverex.dayworkapp.domain.work

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import com.dalverex.dayworkapp.core.usecase.invoke
import io.reactivex.Flowable

class GetFullTimeRegisteredWorksUseCase @Inject constructor(
    private val fullTimeRegisteredWorksReactiveStore: FullTimeRegisteredWorksReactiveStore,
    private val fetchFullTimeRegisteredWorksUseCase: FetchFullTimeRegisteredWorksUseCase
): FlowableUseCase<Placeholder, List<WorkEntity>>(){
    override fun buildUseCase(param: Placeholder): Flowable<List<WorkEntity>> {
        val i: Flowable<List<WorkEntity>>
        // The check runs when the stream is built, not when it is subscribed; otherwise andThen
        // subscribes to retrieve only after the fetch completes, and a fetch error ends the stream
        // instead.
        if (fullTimeRegisteredWorksReactiveStore.getValue() != null) {
            i = fullTimeRegisteredWorksReactiveStore.retrieve()
        } else {
            i = fetchFullTimeRegisteredWorksUseCase().andThen(fullTimeRegisteredWorksReactiveStore.retrieve())
        }
        return i
    }
}

package com.dalverex.dayworkapp.core.usecase

import com.dalverex.dayworkapp.core.base.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Scheduler
import javax.inject.Inject

/**
 * A [FlowableUseCase] implements business logic expressed by RxJava2 [Flowable].
 * A [FlowableUseCase] always applies an io [Scheduler] to the Flowable built by [buildUseCase].
 * A different scheduler can be used by providing an [ioScheduler] in the constructor, or
 * by overriding the injected [SchedulerProvider]
 *
 * @param Input the different [Input] required by the use case to be able to get the required data
 * @param Output the [Output] data to be returned as [Flowable]
 */
abstract class FlowableUseCase<in Input, out Output>(
    private val ioScheduler: Scheduler? = null
) {

    /**
     * This is read only when ioScheduler is null. In that case it must already be assigned, or the
     * lateinit read throws.
     */
    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    private fun applySchedulers() = FlowableTransformer<Output, Output> {
        /** If a custom [Scheduler] was passed it is preferred, otherwise use IO scheduler */
        it.subscribeOn(ioScheduler ?: schedulerProvider.io())
    }

    /**
     * invoke and execute return the same stream. Both apply the scheduler from applySchedulers.
     */
    operator fun invoke(params: Input): Flowable<out Output> = execute(params)

    /**
     * Build a [Flowable] to be executed with the provided [params] data.
     * This function should only be used in use cases
     */
    abstract fun buildUseCase(params: Input): Flowable<out Output>

    /**
     * execute is not open here, unlike in the Single and Completable use cases, so subclasses
     * cannot skip the scheduler step.
     */
    fun execute(params: Input): Flowable<out Output> = buildUseCase(params)
        .compose(applySchedulers())
}

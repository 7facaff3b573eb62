/*
 * Builds a subclass's Completable through buildUseCase and makes it subscribe on the constructor's
 * scheduler, or on the injected provider's io scheduler when none was passed; invoke and execute
 * both return that scheduled Completable.
 */
package com.dalverex.dayworkapp.core.usecase

import com.dalverex.dayworkapp.core.base.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.CompletableTransformer
import io.reactivex.Scheduler
import javax.inject.Inject

abstract class CompletableUseCase<in Params>(
    private val ioScheduler: Scheduler? = null
) {

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    /**
     * Without an ioScheduler, schedulerProvider must be injected before execute runs, or the
     * lateinit read throws.
     */
    private fun applySchedulers() = CompletableTransformer {
        /** If a custom [Scheduler] was passed it is preferred, otherwise use IO scheduler */
        it.subscribeOn(ioScheduler ?: schedulerProvider.io())
    }

    operator fun invoke(params: Params): Completable = execute(params)

    protected abstract fun buildUseCase(params: Params): Completable

    open fun execute(params: Params): Completable = buildUseCase(params)
        .compose(applySchedulers())
}

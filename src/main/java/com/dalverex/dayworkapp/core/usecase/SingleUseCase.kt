/*
 * Builds a subclass's Single through buildUseCase and makes it subscribe on the constructor's
 * scheduler, or on the injected provider's io scheduler when none is given.
 */
package com.dalverex.dayworkapp.core.usecase

import com.dalverex.dayworkapp.core.base.SchedulerProvider
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleTransformer
import javax.inject.Inject

abstract class SingleUseCase<in Params, out T>(
    private val ioScheduler: Scheduler? = null
) {

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    private fun applySchedulers() = SingleTransformer<T, T> {
        /** If a custom [Scheduler] was passed it is preferred, otherwise use IO scheduler */
        it.subscribeOn(ioScheduler ?: schedulerProvider.io())
    }

    operator fun invoke(params: Params): Single<out T> = execute(params)

    protected abstract fun buildUseCase(params: Params): Single<out T>

    /**
     * Open, and invoke routes through it, so an override also changes what invoke returns,
     * including whether scheduling applies.
     */
    open fun execute(params: Params): Single<out T> = buildUseCase(params)
        .compose(applySchedulers())
}

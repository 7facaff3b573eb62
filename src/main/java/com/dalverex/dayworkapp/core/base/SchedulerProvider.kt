package com.dalverex.dayworkapp.core.base

import io.reactivex.Scheduler

/**
 * Supplies RxJava schedulers for main-thread, computation and I/O work behind one interface.
 */
interface SchedulerProvider {

    fun main(): Scheduler
    fun compute(): Scheduler
    fun io(): Scheduler
}

/*
 * Supplies RxJava schedulers through SchedulerProvider: the shared computation and I/O pools from
 * Schedulers, and the Android main thread for UI work, injectable through its empty @Inject
 * constructor.
 */
package com.dalverex.dayworkapp.data

import javax.inject.Inject
import com.dalverex.dayworkapp.core.base.SchedulerProvider

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AppSchedulerProvider @Inject constructor() : SchedulerProvider {

    override fun compute(): Scheduler {

        return Schedulers.computation()
    }

    override fun io(): Scheduler {

        return Schedulers.io()
    }

    override fun main(): Scheduler {

        return AndroidSchedulers.mainThread()
    }
}

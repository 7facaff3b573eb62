/*
 * Keeps the latest value of one type in a BehaviorSubject and exposes it both synchronously and as
 * a Flowable of non-null updates. Writes wrap the value in a Container so null can be stored;
 * value then reads null, while retrieve() subscribers skip it. schedulerProvider must be injected
 * before the first retrieve() call, because the lazy stream reads it then.
 */
package com.dalverex.dayworkapp.data

import com.dalverex.dayworkapp.core.base.SchedulerProvider

import app.storage.paths.Container

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

abstract class ReactiveStore<Type : Any> {

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    /**
     * Replays the latest Container to each new subscriber; before any write it holds none, so
     * value reads null.
     */
    private val subject: BehaviorSubject<Container<Type?>> = BehaviorSubject.create()

    /**
     * Built once on first access; LATEST keeps only the newest item for a slow consumer, so writes
     * A, B, C during a busy subscriber deliver A then C.
     */
    private val all: Flowable<Type> by lazy {
        subject
            .toFlowable(BackpressureStrategy.LATEST)
            .filter { it.containedValue != null }
            .map { it.containedValue!! }
            .subscribeOn(schedulerProvider.compute())
    }

    /**
     * The JvmName overrides keep the property accessors from clashing on the JVM with the explicit
     * getValue() and setValue() below.
     */
    @get:Synchronized
    @get:JvmName("currentValue")
    @set:JvmName("updateValue")
    var value: Type?
        get() = subject.value?.containedValue
        set(value) {
            subject.onNext(Container(value))
        }

    /** The same as reading and writing [value]; callers use both forms. */
    fun getValue(): Type? = value

    fun setValue(value: Type?) {
        this.value = value
    }

    open fun retrieve(): Flowable<Type> {

        return all
    }
}

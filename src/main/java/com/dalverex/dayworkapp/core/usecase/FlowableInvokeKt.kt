/*
 * Lets a Placeholder-parameter flowable use case be invoked without arguments, passing a new
 * Placeholder.
 */
package com.dalverex.dayworkapp.core.usecase

import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import io.reactivex.Flowable

operator fun <T> FlowableUseCase<Placeholder, T>.invoke(): Flowable<out T> = this(Placeholder())

/*
 * Provides one app-wide ReactiveStore typed to lists of WorkEntity, which the injector builds with
 * no constructor dependencies.
 */
package com.dalverex.dayworkapp.data.work

import javax.inject.Inject
import javax.inject.Singleton
import com.dalverex.dayworkapp.data.ReactiveStore
import com.dalverex.dayworkapp.domain.work.WorkEntity

@Singleton
class RegisteredJobStore @Inject constructor() : ReactiveStore<List<WorkEntity>>()

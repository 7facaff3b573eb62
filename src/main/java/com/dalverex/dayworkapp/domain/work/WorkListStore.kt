/*
 * An injectable ReactiveStore of WorkEntity lists, scoped @Singleton so injections share one
 * instance.
 */
package com.dalverex.dayworkapp.domain.work

import javax.inject.Inject
import javax.inject.Singleton
import com.dalverex.dayworkapp.data.ReactiveStore

@Singleton
class WorkListStore @Inject constructor() : ReactiveStore<List<WorkEntity>>() {
}

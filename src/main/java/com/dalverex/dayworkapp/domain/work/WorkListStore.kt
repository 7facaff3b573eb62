package com.dalverex.dayworkapp.domain.work

import com.dalverex.dayworkapp.data.ReactiveStore

/**
 * Reactive holder for the whole work list; subscribers receive a complete List, not single
 * changes.
 */
class WorkListStore : ReactiveStore<List<WorkEntity>>() {
}

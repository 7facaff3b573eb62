/*
 * Gives injected classes one shared store of branch detail state, scoped as a singleton.
 */
package com.dalverex.dayworkapp.presentation.work_detail

import javax.inject.Inject
import javax.inject.Singleton
import com.dalverex.dayworkapp.data.ReactiveStore

@Singleton
class BranchDetailStore @Inject constructor() : ReactiveStore<BranchDetailState>()

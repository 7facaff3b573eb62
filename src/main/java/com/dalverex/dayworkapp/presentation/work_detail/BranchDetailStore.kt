package com.dalverex.dayworkapp.presentation.work_detail

import com.dalverex.dayworkapp.data.ReactiveStore

/**
 * Shared holder that gives the current branch detail state to observers.
 */
class BranchDetailStore : ReactiveStore<BranchDetailState>()

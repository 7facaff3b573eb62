/*
 * Adds one accessor to WorkDetailModuleFragment that returns the inherited
 * branchDetailHolderReactiveStore field typed as BranchDetailStore.
 */
package com.dalverex.dayworkapp.presentation.work_detail

/**
 * Base of the pages hosted by WorkDetailActivity (job detail, registration): the shared work and
 * branch stores, job attributes, chat and image-detail navigation of WorkDetailModuleFragment.
 */
abstract class BaseWorkDetailFragment : WorkDetailModuleFragment() {

    fun getBranchDetailStore(): BranchDetailStore = branchDetailHolderReactiveStore
}

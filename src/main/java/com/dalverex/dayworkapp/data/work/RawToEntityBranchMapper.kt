/*
 * RxJava Function that turns a raw Branch into a BranchEntity, so it can be passed straight to map
 * in a stream. Top-level fields are copied as they are, and the nested WorkBranch goes through
 * mapWorkBranch.
 */
package com.dalverex.dayworkapp.data.work

import javax.inject.Inject
import com.dalverex.dayworkapp.domain.work.BranchEntity
import com.dalverex.dayworkapp.domain.work.WorkBranchEntity
import io.reactivex.functions.Function

class RawToEntityBranchMapper @Inject constructor():Function<Branch, BranchEntity> {
    override fun apply(item: Branch): BranchEntity {
        // The arguments are positional, so their order must match BranchEntity's constructor
        // parameters.
        return BranchEntity(
                item.branchID,
                item.name,
                item.address,
                item.phone,
                item.email,
                item.lat,
                item.lng,
                item.hasOperation,
                item.companyID,
                item.branchTypeID,
                mapWorkBranch(item.workBranch)
        )
    }

    /**
     * A null WorkBranch stays null. Otherwise its four fields are copied, renaming workBranchID to
     * workBranchId and workID to workId.
     */
    private fun mapWorkBranch(branch: WorkBranch?): WorkBranchEntity? {
        return if (branch==null){
            null
        } else{
            WorkBranchEntity(
                    branchId = branch.branchId,
                    workBranchId = branch.workBranchID,
                    registrable = branch.registrable,
                    workId=branch.workID
            )
        }
    }
}

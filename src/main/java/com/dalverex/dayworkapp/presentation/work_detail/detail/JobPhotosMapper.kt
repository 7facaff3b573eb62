/*
 * Turns a work's image list into an optional photo section for the detail screen.
 */
package com.dalverex.dayworkapp.presentation.work_detail.detail

import javax.inject.Inject
import android.content.Context
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.domain.work.WorkEntity
import com.dalverex.dayworkapp.presentation.work_detail.detail.imagedetail.ImageDetailViewEntity
import io.reactivex.functions.Function

class JobPhotosMapper @Inject constructor(private val context: Context) :
    Function<WorkEntity, LayoutProvider?> {

    override fun apply(entity: WorkEntity): LayoutProvider? {
        val items = entity.workImages
        // Null or empty workImages give null, so the photo section is left out; otherwise the
        // whole list is shown under the job photos label. For example, three images give one
        // ImageDetailViewEntity that holds all three.
        return if (items.isNullOrEmpty()) null else ImageDetailViewEntity(
            context.getString(R.string.label_job_photos),
            items
        )
    }
}

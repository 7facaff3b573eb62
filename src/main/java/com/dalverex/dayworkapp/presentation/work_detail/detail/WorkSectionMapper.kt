package com.dalverex.dayworkapp.presentation.work_detail.detail

import javax.inject.Inject
import android.content.Context
import androidx.core.text.buildSpannedString
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.domain.work.WorkEntity
import com.dalverex.dayworkapp.presentation.work_detail.detail.text_detail.TextDetailViewEntity
import io.reactivex.functions.Function

class WorkSectionMapper @Inject constructor(private val context: Context) :
    Function<WorkEntity, List<LayoutProvider>> {
    /**
     * Produces zero to three text sections, always in the order detail, qualification, benefits.
     */
    override fun apply(entity: WorkEntity): List<LayoutProvider> {
        return mutableListOf<LayoutProvider>().apply {
            // add returns a non-null Boolean, so once jobPost exists the elvis fallback is never
            // reached. jobPost text is then used as is, with no emptiness check.
            entity.jobPost?.let {
                add(TextDetailViewEntity(
                    title = buildSpannedString {
                        append(context.getString(R.string.label_work_detail))
                    },
                    body = buildSpannedString {
                        append(it.description)
                    }))
            } ?: entity.workDescription.takeIf { !it.isNullOrEmpty() }?.let { items ->
                add(TextDetailViewEntity(
                    title = buildSpannedString {
                        append(context.getString(R.string.label_work_detail))
                    },
                    body = buildSpannedString {
                        // Each item is trimmed and prefixed with "- ". Items are joined by
                        // newlines with none after the last, so [" a", "b "] becomes "- a\n- b".
                        items.forEachIndexed { index, item ->
                            append("- ").append(item.trim())
                            if (index < items.lastIndex) append("\n")
                        }
                    }
                ))
            }
            // Follows the same jobPost-first, list-fallback rule as the detail section, here using
            // jobQualification.
            entity.jobPost?.let {
                add(TextDetailViewEntity(
                    title = buildSpannedString {
                        append(context.getString(R.string.label_work_qualification))
                    },
                    body = buildSpannedString {
                        append(it.jobQualification)
                    }))
            } ?: entity.workQualification.takeIf { !it.isNullOrEmpty() }?.let { items ->
                add(TextDetailViewEntity(
                    title = buildSpannedString {
                        append(context.getString(R.string.label_work_qualification))
                    },
                    body = buildSpannedString {
                        items.forEachIndexed { index, item ->
                            append("- ").append(item.trim())
                            if (index < items.lastIndex) append("\n")
                        }
                    }
                ))
            }
            // Benefits follow the same rule, using jobWelfare when jobPost exists.
            entity.jobPost?.let {
                add(TextDetailViewEntity(
                    title = buildSpannedString {
                        append(context.getString(R.string.label_work_benefits))
                    },
                    body = buildSpannedString {
                        append(it.jobWelfare)
                    }))
            } ?: entity.workBenefits.takeIf { !it.isNullOrEmpty() }?.let { items ->
                add(TextDetailViewEntity(
                    title = buildSpannedString {
                        append(context.getString(R.string.label_work_benefits))
                    },
                    body = buildSpannedString {
                        items.forEachIndexed { index, item ->
                            append("- ").append(item.benefitsName)
                            if (index < items.lastIndex) append("\n")
                        }
                    }
                ))
            }
        }
    }
}

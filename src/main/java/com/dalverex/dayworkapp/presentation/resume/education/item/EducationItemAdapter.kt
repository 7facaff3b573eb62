/*
 * Builds the resume education rows for a list. Each row is an EducationView created in code rather
 * than inflated, then padded and sized here. It is wrapped in an EducationItemViewHolder that
 * passes remove and education-level taps to the Listener. The same CompositeDisposable is handed
 * to every view created, so whoever owns the adapter owns those subscriptions.
 */
package com.dalverex.dayworkapp.presentation.resume.education.item

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getDpPixelSize
import com.dalverex.dayworkapp.presentation.resume.education.EducationView
import io.reactivex.disposables.CompositeDisposable

class EducationItemAdapter(
    private val compositeDisposable: CompositeDisposable
) : BaseAdapter<EducationItemViewEntity, EducationItemViewHolder, EducationItemAdapter.Listener>(
    R.layout.layout_education_view
) {
    override fun createViewHolder(
        parent: ViewGroup,
        listener: Listener
    ): RecyclerView.ViewHolder {
        val context = parent.context
        val view = EducationView(context, compositeDisposable).apply {
            val paddingTop8 = getDpPixelSize(this.context, DpValue.Dp8)
            val paddingHorizontal16 = getDpPixelSize(this.context, DpValue.Dp16)
            setPadding(
                paddingHorizontal16,
                paddingTop8,
                paddingHorizontal16,
                paddingTop8
            )
            // RecyclerView.LayoutParams are set here because the view has no parent yet; rows take
            // the full width and their height comes from the content.
            layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        }
        return EducationItemViewHolder(view, listener)
    }

    /**
     * Row callbacks beyond plain item clicks, each given the adapter position at the moment of the
     * tap.
     */
    interface Listener : OnItemClickListener {
        fun onRemoveClicked(position: Int)
        fun onEducationLevelClicked(educationItem: EducationItemViewEntity, position: Int)
    }
}

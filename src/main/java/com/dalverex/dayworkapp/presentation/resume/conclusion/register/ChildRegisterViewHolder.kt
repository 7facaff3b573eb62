/*
 * Binds one registration summary row: the section name, the top and bottom tail views chosen by
 * TailMode, and a checked or unchecked oval for completion. Every branch sets both tails and the
 * oval, so a recycled holder carries nothing over from its previous item.
 */
package com.dalverex.dayworkapp.presentation.resume.conclusion.register

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import com.dalverex.dayworkapp.presentation.resume.conclusion.register.CChildRegisterViewEntity.TailMode
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_resume_conclusion_child_item.*

class ChildRegisterViewHolder(view: View): BaseViewHolder<CChildRegisterViewEntity>(view), LayoutContainer {
    override val containerView: View? get() = itemView

    // Drawables are loaded lazily, once per holder, and reused on each rebind.
    private val checkedDrawable by lazy {
        AppCompatResources.getDrawable(itemView.context, R.drawable.custom_checked_oval)
    }
    private val uncheckedDrawable by lazy {
        AppCompatResources.getDrawable(itemView.context, R.drawable.custom_unchecked_oval)
    }

    override fun bind(item: CChildRegisterViewEntity) {
        tvResumeName.text = item.resumePageName
        // FullTail shows both tails, TopTail only the top one, BottomTail only the bottom one.
        // GONE also frees the hidden tail's space in the layout.
        when (item.tailMode) {
            TailMode.FullTail -> {
                topTail.visibility = View.VISIBLE
                bottomTail.visibility = View.VISIBLE
            }
            TailMode.TopTail -> {
                topTail.visibility = View.VISIBLE
                bottomTail.visibility = View.GONE
            }
            TailMode.BottomTail -> {
                topTail.visibility = View.GONE
                bottomTail.visibility = View.VISIBLE
            }
        }
        if (item.isCompleted) {
            imvChecked.background = checkedDrawable
        } else {
            imvChecked.background = uncheckedDrawable
        }
    }


}

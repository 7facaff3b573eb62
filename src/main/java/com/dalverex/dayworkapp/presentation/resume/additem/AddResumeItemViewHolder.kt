/*
 * Binds the "add" row: its button sends debounced clicks to onAddClicked and shows the label given
 * by the bound entity.
 */
package com.dalverex.dayworkapp.presentation.resume.additem

import android.view.View
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import com.dalverex.dayworkapp.core.theme.setOnClickWithDebounce
import com.dalverex.dayworkapp.presentation.resume.additem.AddResumeItemAdapter.AddResumeItemListener
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_add_resume_item.*

class AddResumeItemViewHolder(
    compositeDisposable: CompositeDisposable,
    view: View,
    listener: AddResumeItemListener?
) : BaseViewHolder<AddResumeItemViewEntity>(view), LayoutContainer {

    // LayoutContainer reads the synthetic btnAdd from itemView.
    override val containerView: View
        get() = itemView

    // Wired once per holder, not per bind; the debounce subscription goes into the adapter's
    // shared disposable, and with a null listener clicks are ignored.
    init {
        btnAdd.setOnClickWithDebounce(compositeDisposable) {
            listener?.onAddClicked()
        }
    }

    // Turns the entity's resource id into text through the view's context.
    override fun bindItem(item: AddResumeItemViewEntity) {
        btnAdd.text = itemView.context?.getString(item.bottomLabelResId)
    }

}

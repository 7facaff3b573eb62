/*
 * Holds one change-password row and wires its button to the listener once, when the holder is
 * created. bind leaves the view unchanged because RequestChangePwdItem carries no data.
 */
package com.dalverex.dayworkapp.presentation.home.profile.sections.changePassword

import android.view.View
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import com.dalverex.dayworkapp.core.theme.setOnClickWithDebounce
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_profile_request_change_pwd.*

class ChangePwdViewHolder (
    view: View,
    compositeDisposable: CompositeDisposable,
    listener: ChangePwdAdapter.ChangePwdListener
) : BaseViewHolder<RequestChangePwdItem>(view), LayoutContainer {

    // Returning itemView lets synthetic accessors such as btnRequestChangePwd find their views
    // inside this row.
    override val containerView: View get() = itemView

    init {
        btnRequestChangePwd.setOnClickWithDebounce(compositeDisposable) {
            listener.onChangePwdRequested()
        }
    }

    override fun bind(item: RequestChangePwdItem) { }

}

/*
 * Builds the change-password row for the profile screen. The adapter inflates the row layout and
 * gives each ChangePwdViewHolder its CompositeDisposable and listener, so a button tap reaches
 * ChangePwdListener.onChangePwdRequested.
 */
package com.dalverex.dayworkapp.presentation.home.profile.sections.changePassword

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import io.reactivex.disposables.CompositeDisposable

class ChangePwdAdapter (private val disposables: CompositeDisposable)
    : BaseAdapter<RequestChangePwdItem, ChangePwdViewHolder, ChangePwdAdapter.ChangePwdListener>(R.layout.layout_profile_request_change_pwd) {

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, listener: ChangePwdListener): RecyclerView.ViewHolder =
        ChangePwdViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_profile_request_change_pwd, parent, false), disposables, listener)

    /**
     * Interface for ChangePwdAdapter to hook UI events up to
     */
    interface ChangePwdListener : OnItemClickListener {
        // Called when the row's button is tapped; the row has no data to pass along.
        fun onChangePwdRequested()
    }
}

/*
 * Creates the certificate-status row for view type 444. It inflates the layout without attaching
 * it to the parent, pads it 16 dp left and right and 8 dp top and bottom, and passes the listener
 * to the view holder so that taps can report the row position.
 */
package com.dalverex.dayworkapp.presentation.id_card.cert_status

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getDpPixelSize

class CertStatusAdapterDelegate :
    BaseAdapter<IDCardCertStatusViewEntity, CertStatusViewHolder, OnItemClickListener>(viewType = 444) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        listener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_id_card_cert_status, parent, false)

        val dp16Pixel = parent.context.getDpPixelSize(DpValue.Dp16)
        val dp8Pixel = parent.context.getDpPixelSize(DpValue.Dp8)
        // setPadding replaces any padding that the layout XML declares for the root view.
        v.setPadding(dp16Pixel, dp8Pixel, dp16Pixel, dp8Pixel)
        return CertStatusViewHolder(v, listener)
    }
}

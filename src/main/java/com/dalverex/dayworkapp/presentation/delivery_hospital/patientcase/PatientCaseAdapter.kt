/*
 * Creates patient case view holders: each row is inflated from layout_item_patient_case and given
 * full width, wrapped height and margins. It is then handed the listener so that its clicks reach
 * the caller.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getDpPixelSize

class PatientCaseAdapter : BaseAdapter<PatientCaseItem, PatientCaseViewHolder, PatientCaseListener>(R.layout.layout_item_patient_case) {

    override fun onCreateViewHolder(parent: ViewGroup, listener: PatientCaseListener): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_patient_case, parent, false)
        // Overwrites the params that inflate built from parent, so every row gets the Dp12 size as
        // its left and right margins and Dp8 as its top and bottom margins.
        view.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        ).also {
            val h = view.context.getDpPixelSize(DpValue.Dp12)
            val v = view.context.getDpPixelSize(DpValue.Dp8)
            it.setMargins(h, v, h, v)
        }
        return PatientCaseViewHolder(view, listener)
    }
}

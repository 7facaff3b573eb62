/*
 * Shows resume certificates as rows with a fixed logo, the certificate title and its issuer;
 * setItems copies the new list and redraws all rows.
 */
package com.dalverex.dayworkapp.presentation.home.profile.resume.certificate.self

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resume.certificate.ResumeCertificateEntity as ResumeCertificate
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.theme.setVectorImage
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.resume_cert_self.*

class SelfCertAdapter : RecyclerView.Adapter<SelfCertAdapter.ViewHolder>() {
    private var items = mutableListOf<ResumeCertificate>()
    
    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.resume_cert_self, parent, false)
        return ViewHolder(view)
    }
    
    fun setItems(itemsToSet: List<ResumeCertificate>) {
        this.items = itemsToSet.toMutableList()
        // notifyDataSetChanged redraws every row, because the adapter keeps no record of which
        // items changed.
        this.notifyDataSetChanged()
    }

    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item), LayoutContainer {
        
        /**
         * itemView is returned so that synthetic view references resolve within this row.
         */
        override val containerView: View?
        get() = itemView

        fun bind(item: ResumeCertificate) {
            // The logo is the same vector drawable for every certificate, so no per-item image is
            // loaded.
            imvCertificateLogo.setVectorImage(R.drawable.ic_normarl_resume_certificate_logo)
            tvCollapseCertTitle.text = item.title
            tvCollapseCertiDesc.text = item.issuer
        }
    }
}

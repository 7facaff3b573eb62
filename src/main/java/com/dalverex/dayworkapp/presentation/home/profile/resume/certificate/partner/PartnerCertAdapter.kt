/*
 * Shows a list of resume certificates in a RecyclerView: setItems replaces the held list and
 * redraws everything, and each row binds a company icon, a title and a curriculum from one
 * ResumeCertificateEntity.
 */
package com.dalverex.dayworkapp.presentation.home.profile.resume.certificate.partner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resume.certificate.ResumeCertificateEntity as ResumeCertificate
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalverex.dayworkapp.R
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.resume_cert_partner.*

class PartnerCertAdapter : RecyclerView.Adapter<PartnerCertAdapter.ViewHolder>() {
    private var items = mutableListOf<ResumeCertificate>()
    
    override fun getItemCount(): Int {
        return this.items.size
    }
    
    override fun onBindViewHolder(holder: PartnerCertAdapter.ViewHolder, position: Int) {
        holder.bind(this.items[position])
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnerCertAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.resume_cert_partner, parent, false)
        return ViewHolder(view)
    }
    
    fun setItems(itemsToSet: List<ResumeCertificate>) {
        // The input is copied, so later changes to the caller's list do not reach the adapter
        // until setItems runs again; the whole list is then redrawn, since no per-item change is
        // reported.
        this.items = itemsToSet.toMutableList()
        this.notifyDataSetChanged()
    }
    
    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item), LayoutContainer {
        
        override val containerView: View?
        get() = itemView
    
        fun bind(item: ResumeCertificate) {
            // The icon is requested only when both the company and its imageUrl are non-null, and
            // Glide crops it to a circle.
            item.certificateCompany?.imageUrl?.let {
                Glide.with(itemView.context)
                    .load(it)
                    .apply(RequestOptions().circleCrop())
                    .into(imvCompanyIcon)
            }
            
            // A null title or curriculum shows as empty text.
            tvTitle.text = item.title ?: ""
            tvCurriculum.text = item.curriculum ?: ""
        }
    }
}

/*
 * Renders and edits one resume certificate in a row that inflates its own layout. setData binds a
 * ResumeCertificateViewEntity: it fills labels and inputs, locks title and issuer for partner
 * certificates and shows required-field errors. It also switches between the collapsed and
 * expanded layouts and loads the image. Each text watcher goes through updateEntity, which swaps
 * in an edited copy of the certificate unless binding is under way. Buttons only forward to the
 * Listener, so expanding, deleting and image picking are decided by the view's owner.
 */
package com.dalverex.dayworkapp.presentation.resume.section.certificate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import app.resume.certificate.ResumeCertificate
import com.bumptech.glide.Glide
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.theme.setOnClickWithDebounce
import com.dalverex.dayworkapp.presentation.resume.certificate2.ResumeCertificateViewEntity
import io.reactivex.disposables.CompositeDisposable

/**
 * One resume certificate row. Collapsed, it shows the title and issuer with edit and delete
 * buttons; expanded, it shows the form. A certificate issued by a partner company keeps its title
 * and issuer read-only. Typing writes straight into the bound entity, so the list the screen saves
 * holds what is shown.
 */
class CertificateView(
    context: Context,
    private val compositeDisposable: CompositeDisposable
) : FrameLayout(context) {

    interface Listener {
        fun onEditClicked()

        fun onImageSelected(data: ResumeCertificateViewEntity, afterUserSelectedImageCallback: () -> Unit)

        fun onDeleteClicked()

        fun onExpandClicked()
    }

    /**
     * Null until setListener is called; clicks before that do nothing.
     */
    private var listener: Listener? = null
    /**
     * The entity last passed to setData; edits and image picks act on it and are ignored while it
     * is null.
     */
    private var data: ResumeCertificateViewEntity? = null

    // True while setData fills the fields, so the text watchers do not write the same values back.
    private var isBinding = false

    private val llCollapsed: View
    private val llExpanded: View
    private val tvCertificateTitle: TextView
    private val tvCertificateIssuer: TextView
    private val edtCertificateTitle: EditText
    private val edtCertificateIssuer: EditText
    private val edtCertificateDescription: EditText
    private val imvCertificate: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_resume_certificate, this, true)
        llCollapsed = findViewById(R.id.llCollapsed)
        llExpanded = findViewById(R.id.llExpanded)
        tvCertificateTitle = findViewById(R.id.tvCertificateTitle)
        tvCertificateIssuer = findViewById(R.id.tvCertificateIssuer)
        edtCertificateTitle = findViewById(R.id.edtCertificateTitle)
        edtCertificateIssuer = findViewById(R.id.edtCertificateIssuer)
        edtCertificateDescription = findViewById(R.id.edtCertificateDescription)
        imvCertificate = findViewById(R.id.imvCertificate)

        findViewById<Button>(R.id.btnEditCertificate).setOnClickWithDebounce(compositeDisposable) {
            listener?.onEditClicked()
        }
        findViewById<Button>(R.id.btnDeleteCertificate).setOnClickWithDebounce(compositeDisposable) {
            listener?.onDeleteClicked()
        }
        // Only reports through onExpandClicked; the view switches layouts only when the next
        // setData arrives.
        findViewById<Button>(R.id.btnDoneCertificate).setOnClickWithDebounce(compositeDisposable) {
            listener?.onExpandClicked()
        }
        findViewById<Button>(R.id.btnSelectCertificateImage).setOnClickWithDebounce(compositeDisposable) {
            // Captures the entity at click time, so the callback redraws from that object even if
            // setData binds another entity first. It shows whatever image URL that entity holds
            // when the callback runs.
            data?.let { current ->
                listener?.onImageSelected(current) { showImage(current) }
            }
        }

        // Blank input is stored as null; for example, typing three spaces leaves title null rather
        // than "   ".
        edtCertificateTitle.doAfterTextChanged { text ->
            updateEntity { it.copy(title = text?.toString()?.ifBlank { null }) }
        }
        edtCertificateIssuer.doAfterTextChanged { text ->
            updateEntity { it.copy(issuer = text?.toString()?.ifBlank { null }) }
        }
        edtCertificateDescription.doAfterTextChanged { text ->
            updateEntity { it.copy(description = text?.toString()?.ifBlank { null }) }
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setData(data: ResumeCertificateViewEntity) {
        this.data = data
        val certificate = data.resumeCertificateEntity
        val issuer = certificate.certificateCompany?.name ?: certificate.issuer
        // Partner status rests only on the company ID being non-null.
        val isPartnerCertificate = certificate.certificateCompanyID != null

        // setText fires the doAfterTextChanged watchers. Without this flag, binding would write
        // the shown values back, for example copying a company name into the free-text issuer.
        isBinding = true
        tvCertificateTitle.text = certificate.title
        tvCertificateIssuer.text = issuer
        edtCertificateTitle.setText(certificate.title)
        edtCertificateIssuer.setText(issuer)
        edtCertificateDescription.setText(certificate.description)
        isBinding = false

        // Set on every bind, so a reused view that showed a partner certificate is unlocked again
        // for an ordinary one.
        edtCertificateTitle.isEnabled = !isPartnerCertificate
        edtCertificateIssuer.isEnabled = !isPartnerCertificate
        // Errors are set only here from the entity's flags, never by the text watchers.
        edtCertificateTitle.error =
            if (data.isTitleRequired) context.getString(R.string.label_resume_cert_required_field) else null
        edtCertificateIssuer.error =
            if (data.isIssuedByRequired) context.getString(R.string.label_resume_cert_required_field) else null

        llCollapsed.isVisible = !data.isExpanded
        llExpanded.isVisible = data.isExpanded
        showImage(data)
    }

    /**
     * A null or blank URL hides the image view and skips loading.
     */
    private fun showImage(data: ResumeCertificateViewEntity) {
        val imageUrl = data.resumeCertificateEntity.imageUrl
        imvCertificate.isVisible = !imageUrl.isNullOrBlank()
        if (!imageUrl.isNullOrBlank()) {
            Glide.with(context).load(imageUrl).into(imvCertificate)
        }
    }

    /**
     * Writes an edited copy back into the shared entity, so whoever holds that entity sees the
     * change.
     */
    private fun updateEntity(change: (ResumeCertificate) -> ResumeCertificate) {
        if (isBinding) return
        data?.let { it.resumeCertificateEntity = change(it.resumeCertificateEntity) }
    }
}

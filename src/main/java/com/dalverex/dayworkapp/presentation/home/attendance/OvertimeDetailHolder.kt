/*
 * Fills an attendance layout from an AttendanceItem and manages an optional attached photo. bind
 * must run first, because it sets view and every child view is a lazy lookup on it; reading one
 * earlier fails on the uninitialized property. The chosen photo's URI lives in the attached photo
 * view's tag. showAttachedPhoto stores it, shows the photo controls and waits until the view is
 * measured to start the Glide load. getAttachedPhotoUri reads the URI back, and the remove button
 * clears it.
 */
package com.dalverex.dayworkapp.presentation.home.attendance

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getDpPixelSize
import com.dalverex.dayworkapp.core.theme.setOnClickWithDebounce
import com.dalverex.dayworkapp.presentation.work_detail.register.by_date.WorkRegisterDateView
import io.reactivex.disposables.CompositeDisposable

class OvertimeDetailHolder {

    // Runs once the attached photo view is about to draw, so its measured height is known.
    private class AttachedPhotoLoader(
        private val view: View,
        private val holder: OvertimeDetailHolder,
        private val imageUri: String
    ) : Runnable {

        /**
         * The Glide target's height is the photo view's measured height, which only has a
         * meaningful value after layout; this is why the load waits for pre-draw. The corner
         * radius is 8dp converted to pixels for the holder's context.
         */
        override fun run() {
            Glide.with(holder.view.context)
                .load(imageUri)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(
                            holder.view.context.getDpPixelSize(
                                DpValue.Dp8
                            )
                        )
                    )
                )
                .into(object : com.bumptech.glide.request.target.CustomTarget<Drawable>(1, holder.attachedPhoto!!.height) {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: com.bumptech.glide.request.transition.Transition<in Drawable>?
                    ) {
                        // Puts the loaded image on the holder's photo view; nothing is done when
                        // the load is cleared.
                        holder.attachedPhoto!!.setImageDrawable(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    /**
     * Stores imageUri in the tag before the load starts, so getAttachedPhotoUri returns it even
     * before the image has arrived.
     */
    fun showAttachedPhoto(imageUri: String) {
        this.attachedPhoto!!.let {
            it.tag = imageUri
            it.visibility = View.VISIBLE
        }
        this.attachedPhotoBackground!!.let {
            it.visibility = View.VISIBLE
        }
        this.removeSelectedPhoto!!.let {
            it.visibility = View.VISIBLE
        }
        // The listener fires once, on the next pre-draw of the photo view, and then removes
        // itself.
        OneShotPreDrawListener.add(this.attachedPhoto!!, AttachedPhotoLoader(this.attachedPhoto!!, this, imageUri))
    }

    /**
     * Returns null when no photo is attached, including after the remove button clears the tag,
     * and whenever the tag holds anything other than a String.
     */
    fun getAttachedPhotoUri(): String? {
        return when(val uriTag = this.attachedPhoto!!.tag) {
            is String -> uriTag
            else -> null
        }
    }

    /**
     * Root of the bound layout. Each lazy child lookup below runs only once, against whichever
     * view is assigned when that property is first read.
     */
    lateinit var view: View

    private val currentTimeText: TextView? by lazy {
        this.view.findViewById<TextView?>(R.id.tvCurrentTime)
    }

    private val jobPhoto: ImageView? by lazy {
        this.view.findViewById<ImageView?>(R.id.imvJobPhoto)
    }

    private val verifiedBadge: ImageView? by lazy {
        this.view.findViewById<ImageView?>(R.id.imvVerifiedBadge)
    }

    private val jobName: TextView? by lazy {
        this.view.findViewById<TextView?>(R.id.tvJobName)
    }

    private val jobAddress: TextView? by lazy {
        this.view.findViewById<TextView?>(R.id.tvJobAddress)
    }

    private val workRegisterDate: WorkRegisterDateView? by lazy {
        this.view.findViewById<WorkRegisterDateView?>(R.id.workRegisterDate)
    }

    private val jobDetail: TextView? by lazy {
        this.view.findViewById<TextView?>(R.id.tvJobDetail)
    }

    private val checkInButton: Button? by lazy {
        this.view.findViewById<Button?>(R.id.btnCheckInCheckOut)
    }

    private val attachPhotoText: TextView? by lazy {
        this.view.findViewById<TextView?>(R.id.tvAttachPhoto)
    }

    private val attachedPhoto: ImageView? by lazy {
        this.view.findViewById<ImageView?>(R.id.imvAttachedPhoto)
    }

    private val attachedPhotoBackground: View? by lazy {
        this.view.findViewById<View?>(R.id.imvAttachedPhotoBackground)
    }

    private val removeSelectedPhoto: ImageView? by lazy {
        this.view.findViewById<ImageView?>(R.id.imvRemoveSelectedPhoto)
    }

    private val photoSelectionLayout: View? by lazy {
        this.view.findViewById<View?>(R.id.layoutPhotoSelection)
    }

    fun bind(
        compositeDisposable: CompositeDisposable,
        item: AttendanceItem,
        view: View,
        listener: AttachListener
    ) {
        // Assigned before any child view is read, so the lazy lookups resolve against this layout.
        this.view = view
        currentTimeText!!.text = item.time
        // The company image is center-cropped with no placeholder.
        Glide.with(view.context)
            .load(item.companyImageUrl)
            .apply(RequestOptions().centerCrop().placeholder(null))
            .into(jobPhoto!!)
        verifiedBadge!!.visibility = if (item.isVerifiedByDayWork) {
            View.VISIBLE
        } else {
            View.GONE
        }
        jobName!!.text = item.workName
        jobAddress!!.text = item.senderName
        workRegisterDate!!.setDateValue(item.itemId)
        jobDetail!!.text = item.workingTimeText
        checkInButton!!.text = item.workId
        // The photo-selection area is shown only for items that require a photo.
        photoSelectionLayout!!.visibility = if (item.isPhotoRequired) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Both click handlers are debounced and registered with compositeDisposable.
        attachPhotoText!!.setOnClickWithDebounce(compositeDisposable, {
            listener.onAttachClick()
        })
        // Reverses showAttachedPhoto: hides the three photo views, clears the tag so
        // getAttachedPhotoUri returns null, and drops the drawable.
        removeSelectedPhoto!!.setOnClickWithDebounce(compositeDisposable, {
            attachedPhoto!!.visibility = View.GONE
            attachedPhotoBackground!!.visibility = View.GONE
            removeSelectedPhoto!!.visibility = View.GONE
            attachedPhoto!!.tag = null
            attachedPhoto!!.setImageDrawable(null)
        })
    }

    /**
     * Implemented by the caller of bind to handle taps on the attach-photo text.
     */
    interface AttachListener {
        fun onAttachClick()
    }
}

/*
 * Shows a delivery job's shop, the current date and time, and a check-in or check-out button that
 * submits an attached photo's path to the activity-scoped DeliveryViewModel. The photo's path
 * travels through the attached-photo ImageView's tag. observeAttachedPhoto sets the tag when an
 * image arrives from imageSelectedEvents, the remove button clears it, and the check-in button
 * reads it before calling changeAttendanceState. The button's text follows the ViewModel's
 * attendance state, and its background switches between the variant and secondary drawables as a
 * photo is removed or attached. While attached, the fragment gives the status bar the surface
 * color and puts back the primary color on detach.
 */
package com.dalverex.dayworkapp.presentation.delivery

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.doOnPreDraw
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.resources.ViewIds
import app.datetime.format.DateTimeMapper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.AppBarFragment
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getDpPixelSize
import com.dalverex.dayworkapp.core.theme.getPrimaryColor
import com.dalverex.dayworkapp.core.theme.getSecondaryColor
import com.dalverex.dayworkapp.core.theme.getSurfaceColor
import com.dalverex.dayworkapp.core.theme.setOnClickWithDebounce
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.core.theme.showJustTitlePositiveDialog
import com.dalverex.dayworkapp.presentation.delivery.attendance.DeliveryAttendanceState
import javax.inject.Inject
import org.threeten.bp.Instant

class DeliveryAttendanceFragment : AppBarFragment() {
    /**
     * newInstance stores the title under "TITLE", the same key middleView reads back.
     */
    companion object Factory {
        fun newInstance(title: String): Fragment = DeliveryAttendanceFragment().apply {
            arguments = Bundle().apply { putString("TITLE", title) }
        }
    }

    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory
    /**
     * activityViewModels scopes the ViewModel to the host activity, so other fragments of that
     * activity share this instance. The factory lambda runs lazily, on first access in
     * onViewCreated, after injection has set dayWorkViewModelFactory.
     */
    private val viewModel by activityViewModels<DeliveryViewModel> { dayWorkViewModelFactory }
    @Inject
    lateinit var dateTimeMapper: DateTimeMapper

    override val layoutResId: Int
        get() = R.layout.fragment_delivery_attendance
    /**
     * The getter builds a new TextView on every access rather than caching one.
     */
    override val middleView: View
        get() = TextView(requireContext()).apply {
            // The title is "" both when arguments are null and when the key is absent.
            val title = arguments?.getString("TITLE", "") ?: ""
            setTitleText(title)
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setStatusBarColor(context.getSurfaceColor())
    }

    override fun onDetach() {
        // context can be null here, so the primary color is restored only when one is still
        // available, and before super.onDetach.
        context?.let { setStatusBarColor(it.getPrimaryColor()) }
        super.onDetach()
    }

    /**
     * The header and home icon are restyled first, then observers and listeners are attached; all
     * of them need the view that requireView returns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppBarLayout>(ViewIds.flHeader)
            .setBackgroundColor(requireContext().getSurfaceColor())
        val imvHome = requireView().findViewById<ImageView>(ViewIds.imvHome)
        val color = requireContext().getSecondaryColor()
        ImageViewCompat.setImageTintList(imvHome, ColorStateList.valueOf(color))
        observeViewModel()
        setupListeners()
        observeAttachedPhoto()
    }

    private fun setupListeners() {
        requireView().findViewById<TextView>(ViewIds.tvAttachPhoto).setOnClickListener {
            // The captured image is not returned here; it arrives through imageSelectedEvents,
            // handled in observeAttachedPhoto.
            openCamera()
        }
        // Removing clears the tag, so a later check-in tap finds null and shows the attach-photo
        // snackbar. It also undoes every visibility and background change that
        // observeAttachedPhoto makes.
        requireView().findViewById<ImageView>(ViewIds.imvRemoveSelectedPhoto).setOnClickListener {
            requireView().findViewById<ImageView>(ViewIds.imvAttachedPhoto).apply {
                tag = null
                visibility = View.GONE
            }
            requireView().findViewById<View>(ViewIds.imvAttachedPhotoBackground).apply {
                visibility = View.GONE
            }
            requireView().findViewById<ImageView>(ViewIds.imvRemoveSelectedPhoto).apply {
                visibility = View.GONE
            }
            requireView().findViewById<TextView>(ViewIds.tvCheckInCheckOut).apply {
                background = AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.bg_ripple_on_background_variant_round4
                )
            }
        }
        // The debounce subscription is tied to disposables, so rapid taps trigger the action only
        // once.
        requireView().findViewById<TextView>(ViewIds.tvCheckInCheckOut).setOnClickWithDebounce(disposables,
            action = {
                requestStoragePermission {
                    // The attached photo's path is kept in the image view's tag
                    val path = requireView().findViewById<ImageView>(ViewIds.imvAttachedPhoto).tag as? String
                    if (path != null) {
                        // Each accepted tap makes a new changeAttendanceState call and observes
                        // its result for the view's lifetime.
                        viewModel.changeAttendanceState(path).observe(viewLifecycleOwner) {
                            // Only a true result shows the completion dialog, whose positive
                            // action navigates back; a false result leaves the screen unchanged.
                            if (it) {
                                showJustTitlePositiveDialog(
                                    getString(R.string.label_attendance_complete_check_in_out),
                                    false
                                ) { navigateBack() }
                            }
                        }
                    } else {
                        showSnackbar(getString(R.string.label_attendance_error_please_attach_your_photo))
                    }
                }
            })
    }

    private fun observeAttachedPhoto() {
        // Each event stores imageUri in the tag, which is the value the check-in action later
        // reads as the path. It also shows the photo controls and gives the button the secondary
        // background.
        imageSelectedEvents.observe(viewLifecycleOwner) {
            requireView().findViewById<ImageView>(ViewIds.imvAttachedPhoto).apply {
                tag = it.imageUri
                visibility = View.VISIBLE
            }
            requireView().findViewById<View>(ViewIds.imvAttachedPhotoBackground).apply {
                visibility = View.VISIBLE
            }
            requireView().findViewById<ImageView>(ViewIds.imvRemoveSelectedPhoto).apply {
                visibility = View.VISIBLE
            }
            requireView().findViewById<TextView>(ViewIds.tvCheckInCheckOut).apply {
                background = AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.bg_ripple_on_secondary_round4
                )
            }
            val imvAttachedPhoto = requireView().findViewById<ImageView>(ViewIds.imvAttachedPhoto)
            // doOnPreDraw waits for layout so that imvAttachedPhoto.height is measured before it
            // becomes the target's requested height; the width is passed as 1.
            imvAttachedPhoto.doOnPreDraw { _ ->
                val pixelDp8 = requireContext().getDpPixelSize(DpValue.Dp8)
                Glide.with(this).load(it.imageUri)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(pixelDp8)))
                    .into(object : CustomTarget<Drawable>(1, imvAttachedPhoto.height) {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            imvAttachedPhoto.setImageDrawable(resource)
                        }

                        // Nothing is cleared here, so the last drawable stays on the view after
                        // the request is released.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
        }
    }

    private fun observeViewModel() {
        // Each riderView emission refreshes the shop texts and loads the shop image cropped to a
        // circle.
        viewModel.riderView.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(ViewIds.tvShopName).text = it.shopName
            requireView().findViewById<TextView>(ViewIds.tvShopAddress).text = it.shopAddress
            requireView().findViewById<TextView>(ViewIds.tvTime).text = it.workingTimeLabel
            val imvShop = requireView().findViewById<ImageView>(ViewIds.imvShop)
            Glide.with(this).load(it.shopImageUrl).circleCrop().into(imvShop)
        }
        viewModel.attendanceView.observe(viewLifecycleOwner) {
            // CheckInAble and CheckOutAble only change the label; every other state shows fixed
            // error text with the variant background.
            when (it.state) {
                DeliveryAttendanceState.CheckInAble -> {
                    requireView().findViewById<TextView>(ViewIds.tvCheckInCheckOut)
                        .setText(getString(R.string.label_job_check_in))
                }
                DeliveryAttendanceState.CheckOutAble -> {
                    requireView().findViewById<TextView>(ViewIds.tvCheckInCheckOut)
                        .setText(getString(R.string.label_job_check_out))
                }
                else -> {
                    val tvCheckInCheckOut = requireView().findViewById<TextView>(ViewIds.tvCheckInCheckOut)
                    tvCheckInCheckOut.text = "Unknown Error"
                    tvCheckInCheckOut.background = AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.bg_ripple_on_background_variant_round4
                    )
                }
            }
        }
        // The current time is formatted once, when the view is created, and is not refreshed while
        // the screen stays open.
        val now = Instant.now()
        val output = dateTimeMapper.formatEpochMillis(now.toEpochMilli(), DateTimeMapper.FormatType.DateAndTimeType3)
        requireView().findViewById<TextView>(ViewIds.tvCurrentTime).text = output.localTime
        requireView().findViewById<TextView>(ViewIds.tvWorkDate).text = output.localDate
    }
}

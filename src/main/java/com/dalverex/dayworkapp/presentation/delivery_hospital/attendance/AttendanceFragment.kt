/*
 * Runs the check-in and check-out screen for a hospital delivery job, where the user must attach a
 * photo before submitting. After the base view is created, the fragment colours the header, binds
 * job and attendance data from the activity-scoped view model, wires the buttons and listens for
 * image-selection events from the base class. The attached photo's URI lives in the photo
 * ImageView's tag. The selection observer sets that tag, the remove button clears it and the
 * check-in button reads it, so all three share that one piece of state. The status bar takes the
 * surface colour on attach and the primary colour again on detach.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.attendance

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.OneShotPreDrawListener
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import app.datetime.format.DateTimeMapper
import app.resources.ViewIds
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
import com.dalverex.dayworkapp.presentation.delivery_hospital.DeliveryHospitalViewModel
import javax.inject.Inject
import org.threeten.bp.Instant

class AttendanceFragment : AppBarFragment() {

    /**
     * Backs the lazy viewModel delegate, so injection must finish before viewModel is first read
     * in onViewCreated.
     */
    @Inject lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    @Inject lateinit var dateTimeMapper: DateTimeMapper

    /**
     * activityViewModels scopes the view model to the host activity, so job and attendance state
     * are shared with other fragments of that activity.
     */
    private val viewModel by activityViewModels<DeliveryHospitalViewModel> { dayWorkViewModelFactory }

    companion object {
        /**
         * The title is stored under "TITLE", the same key that middleView reads back.
         */
        fun newInstance(title: String) = AttendanceFragment().apply {
            arguments = Bundle().apply {
                putString("TITLE", title)
            }
        }
    }

    /**
     * Shows the selected photo once it comes back and marks it as attached.
     */
    private class AttachedPhotoObserver(private val fragment: AttendanceFragment) : Observer<AppBarFragment.ImageSelectedEntity> {
        override fun onChanged(selectedEntity: AppBarFragment.ImageSelectedEntity) {
            // The tag is set before any image loads, so the check-in button can find the path even
            // if Glide is still working or fails.
            fragment.requireView().findViewById<ImageView>(ViewIds.imvAttachedPhoto).apply {
                this.tag = selectedEntity.imageUri
                this.visibility = View.VISIBLE
            }
            fragment.requireView().findViewById<View>(ViewIds.imvAttachedPhotoBackground).visibility = View.VISIBLE
            fragment.requireView().findViewById<ImageView>(ViewIds.imvRemoveSelectedPhoto).visibility = View.VISIBLE
            // Attaching a photo switches the check-in button to the secondary ripple drawable, and
            // the remove handler switches it back to the background-variant one.
            fragment.requireView().findViewById<TextView>(ViewIds.tvCheckInCheckOut).background =
                AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.bg_ripple_on_secondary_round4)
            val imvAttachedPhoto = fragment.requireView().findViewById<ImageView>(ViewIds.imvAttachedPhoto)
            // The load waits until the first pre-draw after the view becomes VISIBLE, so its
            // measured height is known and can be used as the target size.
            OneShotPreDrawListener.add(imvAttachedPhoto) {
                Glide
                    .with(fragment)
                    .load(selectedEntity.imageUri)
                    .apply(RequestOptions.bitmapTransform((RoundedCorners(getDpPixelSize(fragment.requireContext(), DpValue.Dp8)))))
                    .into(object : CustomTarget<Drawable>(1, fragment.requireView().findViewById<ImageView>(ViewIds.imvAttachedPhoto).height) {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            // The view is looked up again when the load finishes instead of being
                            // captured, so requireView must still succeed at that point.
                            fragment.requireView().findViewById<ImageView>(ViewIds.imvAttachedPhoto).setImageDrawable(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                    })
            }
        }
    }

    /**
     * Every helper below calls requireView, so they must run after super has created the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppBarLayout>(ViewIds.flHeader).setBackgroundColor(getSurfaceColor(requireContext()))
        ImageViewCompat.setImageTintList(
            requireView().findViewById(ViewIds.imvHome),
            ColorStateList.valueOf(getSecondaryColor(requireContext()))
        )
        bindContent()
        setupAttachPhoto()
        observeAttachedPhoto()
    }

    private fun setupAttachPhoto() {
        // The click goes through the debounced helper, tied to the base class's disposables, which
        // opens the camera; its result comes back through imageSelectedEvents.
        requireView().findViewById<TextView>(ViewIds.tvAttachPhoto).setOnClickWithDebounce(disposables) {
            openCamera()
        }
        // Clearing the tag to null sends the next check-in press into the snackbar branch, and the
        // views and button background return to their no-photo state.
        requireView().findViewById<ImageView>(ViewIds.imvRemoveSelectedPhoto).setOnClickListener {
            requireView().findViewById<ImageView>(ViewIds.imvAttachedPhoto).apply {
                this.tag = null
                this.visibility = View.GONE
            }
            requireView().findViewById<View>(ViewIds.imvAttachedPhotoBackground).visibility = View.GONE
            requireView().findViewById<ImageView>(ViewIds.imvRemoveSelectedPhoto).visibility = View.GONE
            requireView().findViewById<TextView>(ViewIds.tvCheckInCheckOut).background =
                AppCompatResources.getDrawable(requireContext(), R.drawable.bg_ripple_on_background_variant_round4)
        }
        // Each press calls checkInOut with the tag read as a String and observes the returned
        // LiveData for the view's lifetime. Only a true result shows a non-dismissable dialog
        // whose action navigates back, and false shows nothing.
        requireView().findViewById<TextView>(ViewIds.tvCheckInCheckOut).setOnClickWithDebounce(disposables) {
            (requireView().findViewById<ImageView>(ViewIds.imvAttachedPhoto).tag as? String)?.let { pathImage ->
                viewModel.checkInOut(pathImage).observe(viewLifecycleOwner) { isSuccess ->
                    if (isSuccess) {
                        showJustTitlePositiveDialog(
                            getString(R.string.label_attendance_complete_check_in_out),
                            canDismiss = false,
                            action = { navigateBack() }
                        )
                    }
                }
            } ?: run {
                // Reached when the tag is null or is not a String.
                showSnackbar(getString(R.string.label_attendance_error_please_attach_your_photo))
            }

        }
    }

    private fun observeAttachedPhoto() {
        // Binding to viewLifecycleOwner stops the observer once the view is destroyed, so
        // requireView inside it is not called on a dead view.
        imageSelectedEvents.observe(viewLifecycleOwner, AttachedPhotoObserver(this))
    }

    private fun bindContent() {
        // Every jobInfo emission sets the hospital name and loads the logo, centre-cropped.
        viewModel.jobInfo.observe(viewLifecycleOwner) { hospitalInfo ->
            requireView().findViewById<TextView>(ViewIds.tvHospitalName).text = hospitalInfo.hospitalName
            Glide.with(this)
                .load(hospitalInfo.hospitalLogoImageUrl)
                .centerCrop()
                .into(requireView().findViewById<ImageView>(ViewIds.imvShop))
        }
        // Only CheckInAble and CheckOutAble set a label. Any other state shows fixed error text
        // and the no-photo background.
        viewModel.attendanceInfo.observe(viewLifecycleOwner) { checkInOutState ->
            when (checkInOutState.state) {
                AttendanceState2.CheckInAble -> requireView().findViewById<TextView>(ViewIds.tvCheckInCheckOut).text =
                    getString(R.string.label_job_check_in)
                AttendanceState2.CheckOutAble -> requireView().findViewById<TextView>(ViewIds.tvCheckInCheckOut).text =
                    getString(R.string.label_job_check_out)
                else -> {
                    requireView().findViewById<TextView>(ViewIds.tvCheckInCheckOut).apply {
                        this.text = "Unknown Error"
                        this.background = AppCompatResources.getDrawable(requireContext(), R.drawable.bg_ripple_on_background_variant_round4)
                    }
                }
            }
        }
        // The current instant is read once while content is bound, so the time and date shown do
        // not update later in this code. Both come from one formatted result, so they always
        // agree.
        Instant.now().let { currentTimeStamp ->
            dateTimeMapper.formatEpochMillis(
                epochMillis = currentTimeStamp.toEpochMilli(),
                mapperType = DateTimeMapper.FormatType.DateAndTimeType3
            )
        }.let { currentTime ->
            requireView().findViewById<TextView>(ViewIds.tvCurrentTime).text = currentTime.localTime
            requireView().findViewById<TextView>(ViewIds.tvWorkDate).text = currentTime.localDate
        }
    }

    /**
     * A new TextView is built on every read. A missing argument or bundle falls back to an empty
     * title.
     */
    override val middleView: View get() {
        return TextView(requireContext()).apply {
            setTitleText(this, arguments?.getString("TITLE", "").orEmpty())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setStatusBarColor(getSurfaceColor(context))
    }

    override fun onDetach() {
        // The primary colour is restored only while a context is still available, before super
        // detaches.
        context?.run {
            setStatusBarColor(getPrimaryColor(this))
        }
        super.onDetach()
    }

    /**
     * The layout resource is handed to the base class.
     */
    override val layoutResId: Int = R.layout.fragment_delivery_hospital_attendance

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

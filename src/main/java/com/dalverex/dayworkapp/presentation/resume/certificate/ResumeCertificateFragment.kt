/*
 * Edits the certificate step of a resume as a RecyclerView list of certificate rows followed by
 * one trailing add row, plus a no-experience checkbox that hides the list. The fragment keeps the
 * current list in certificates. The view model's certificateState seeds it once the page
 * transition finishes, and the add, edit, collapse and delete callbacks from the adapter delegates
 * rebuild or change it. Each rebuilt list goes to both the adapter and the divider decoration so
 * their positions stay aligned. Image picks are a two-step handoff: onImageSelected stores the
 * target row, and the imageSelectedEvents observer applies the result.
 */
package com.dalverex.dayworkapp.presentation.resume.certificate

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.theme.hideSoftKeyboard
import com.dalverex.dayworkapp.core.theme.setOnClickWithDebounce
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.core.theme.showJustTitlePositiveDialog
import com.dalverex.dayworkapp.core.theme.showPositiveDialog
import com.dalverex.dayworkapp.core.safe.runIfNotNull2
import com.dalverex.dayworkapp.domain.user.FireBaseUserProvider
import com.dalverex.dayworkapp.presentation.crop_image.CroppingImageActivity
import com.dalverex.dayworkapp.presentation.resume.ResumeActivity
import com.dalverex.dayworkapp.presentation.resume.additem.AddResumeItemAdapter
import com.dalverex.dayworkapp.presentation.resume.additem.AddResumeItemViewEntity
import com.dalverex.dayworkapp.presentation.resume.custom.ResumeStepFragment
import com.dalverex.dayworkapp.presentation.resume.certificate2.CertificateAdapterDelegate
import com.dalverex.dayworkapp.presentation.resume.certificate2.CertificateDividerDecoration
import com.dalverex.dayworkapp.presentation.resume.certificate2.ResumeCertificateViewEntity as CertificateViewEntity
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_resume_certificate.*
import app.resume.certificate.ResumeCertificate
import app.resources.dialog.common.NegativeDialog

/**
 * Acts as the listener for its own adapter delegates, so clicks on certificate rows and on the add
 * row come back here as position-based callbacks.
 */
class ResumeCertificateFragment : ResumeStepFragment(),
    OnItemClickListener,
    CertificateAdapterDelegate.Listener,
    AddResumeItemAdapter.AddResumeItemListener {

    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    /**
     * Supplies the signed-in user whose uid owns each newly created blank certificate.
     */
    @Inject
    lateinit var fireBaseUserProvider: FireBaseUserProvider


    /**
     * Working list shown in the recycler; certificate entries come first and the add row last,
     * which lets adapter positions double as indices into the certificate-only list used by the
     * expand and edit handlers. Holds just the add row until certificateState delivers data.
     */
    private var certificates: MutableList<LayoutProvider>? = mutableListOf(
        AddResumeItemViewEntity(R.string.label_add_more_resume_certificate)
    )

    /**
     * Row whose image is being chosen; set by onImageSelected and read when the selection event
     * arrives.
     */
    private var selectedCertificateData: CertificateViewEntity? = null
    /**
     * Callback from the delegate, run once the chosen image has been written into the row.
     */
    private var afterUserSelectedImageCallback: (() -> Unit)? = null
    /**
     * Becomes true on the first navigate tap; after that, certificateState emissions no longer
     * insert a blank certificate in Register mode and instead restore the checkbox from the saved
     * flag.
     */
    private var noWorkExperience = false

    /**
     * Hands the view model's general view state to the step base class, resolved on first read.
     */
    override val stateLiveData
            by lazy { viewModelInstance.viewState }
    /**
     * Built through the injected factory, so dayWorkViewModelFactory must be injected before
     * viewModelInstance is first read.
     */
    private val viewModelInstance: ResumeCertificateViewModel
            by viewModels { dayWorkViewModelFactory }
    /**
     * Built lazily on first use in setupRecyclerView; both renderers share the fragment's
     * disposables, and ResumeCertificateDiffCallback decides which rows changed when a new list is
     * submitted.
     */
    private val certificateAdapterInstance
            by lazy {
                ItemAdapter(
                    this,
                    ResumeCertificateDiffCallback
                )
                    .apply {
                        addRenderer(CertificateAdapterDelegate(this@ResumeCertificateFragment.disposables))
                        addRenderer(AddResumeItemAdapter(this@ResumeCertificateFragment.disposables))
                    }
            }
    /**
     * Picks dividers from its views list by position, so every submitList below is paired with an
     * update to views. Example: for [cert A, cert B expanded, add], A gets a thick divider because
     * the next item is expanded, B because it is expanded itself, and the add row gets neither
     * kind because it is not a certificate.
     */
    private val itemDecorationInstance
            by lazy {
                CertificateDividerDecoration(
                    context = requireContext(),
                    // divider for expanded items, the last certificate and items above an expanded one
                    thickDividerChecker = { item: LayoutProvider, position: Int, itemCount: Int, nextItem: LayoutProvider? ->
                        (item is CertificateViewEntity && item.isExpanded) ||
                                (item is CertificateViewEntity && position == itemCount - 1) ||
                                (nextItem is CertificateViewEntity && nextItem.isExpanded)
                    },
                    thinDividerChecker = { item: LayoutProvider, _: Int, _: Int, _: LayoutProvider? ->
                        item is CertificateViewEntity
                    }
                )
            }

    /**
     * certificate section
     */
    // for scrolling down to below item
    private val smoothScrollerInstance: RecyclerView.SmoothScroller
            by lazy {
                // SNAP_TO_START makes the target row stop at the top of the list rather than just
                // scrolling into view.
                object : LinearSmoothScroller(requireContext()) {
                    override fun getVerticalSnapPreference(): Int {
                        return SNAP_TO_START
                    }
                }
            }

    override val layoutResId: Int = R.layout.fragment_resume_certificate

    override val page: ResumeActivity.Page = ResumeActivity.Page.TenthPage

    /**
     * Each read builds a new TextView, so every request for the title gets a fresh view.
     */
    override val middleView: View
        get() = TextView(requireContext()).apply {
            setTitleText(getString(R.string.label_resume_certificate_nav_title))
        }

    override val endView: View
        get() = TextView(requireContext()).apply {
            setTitleText("9/10")
        }

    /**
     * Subscribes only after the page transition finishes; state.first is the saved no-experience
     * flag and state.second the saved certificates, which replace the working list on every
     * emission.
     */
    override val onTransitionDone: () -> Unit get() = {
        viewModelInstance.certificateState.observe(viewLifecycleOwner) { state ->
            certificates = state.second.toMutableList()

            // In Register mode before any navigate tap, an empty saved list gets one expanded
            // blank certificate owned by the signed-in user's uid, and the checkbox starts
            // unchecked; with no signed-in user nothing is inserted.
            if (mode == ResumeActivity.Companion.Mode.Register && !noWorkExperience) {
                certificates?.let {
                    fireBaseUserProvider.getFireBaseUser()?.uid?.let { uid ->
                        if (it.isEmpty()) it.add(
                            CertificateViewEntity(
                                ResumeCertificate.create(uid = uid),
                                isExpanded = true
                            )
                        )
                    }
                }

                ckNoWorkExperience.isChecked = false
            } else {
                // In the other modes, or after a navigate tap, the checkbox mirrors the saved
                // flag.
                ckNoWorkExperience.isChecked = state.first
            }

            // Appended after the certificates so the add row stays last.
            certificates?.add(
                AddResumeItemViewEntity(
                    R.string.label_add_more_resume_certificate
                )
            )

            certificates?.let { list ->
                itemDecorationInstance.views = list
                certificateAdapterInstance.submitList(list)
            }

            // INVISIBLE hides the list but keeps its space in the layout.
            rvCertificate.visibility =
                if (ckNoWorkExperience.isChecked) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, sIS: Bundle?) {
        super.onViewCreated(view, sIS)

        // The recycler is set up first so the adapter and decoration exist before any list or
        // listener uses them.
        setupRecyclerView()
        observeImageSelection()
        setupNoExperienceAndNavigate()
    }

    private fun setupRecyclerView() {
        rvCertificate.layoutManager = LinearLayoutManager(requireContext())
        rvCertificate.adapter = certificateAdapterInstance
        // The decoration is added once here; the next line turns off change animations so rows
        // rebound after expand, collapse or image updates redraw in place instead of cross-fading.
        rvCertificate.addItemDecoration(itemDecorationInstance)
        (rvCertificate.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false

        // Certificate crops use a 1024 px maximum size and crop mode 1 on this page.
        cropConfig = CroppingImageActivity.CroppingRequest(maxSize = 1024, cropMode = 1)

    }

    // handling image select callback
    private fun observeImageSelection() {
        // Each image event copies the selected row's certificate with the new imageUri and assigns
        // it back onto the same entity object, then runs the delegate's callback so the row can
        // refresh. The stored row and callback are not cleared, so a later event targets the same
        // row again.
        imageSelectedEvents.observe(viewLifecycleOwner) { event ->
            runIfNotNull2(selectedCertificateData, afterUserSelectedImageCallback) { entity, callback ->
                entity.resumeCertificateEntity = entity.resumeCertificateEntity.copy(imageUrl = event.imageUri)
                callback.invoke()
            }
        }
    }


    private fun setupNoExperienceAndNavigate() {
        // Toggling only changes visibility; the list stays intact and the flag is sent along with
        // it on navigate.
        ckNoWorkExperience.setOnCheckedChangeListener { _, isChecked ->
            rvCertificate.visibility = if (isChecked) View.INVISIBLE else View.VISIBLE
        }

        // The debounce is tied to disposables, so repeated taps within the window do not
        // start parallel requests.
        btnNavigate.setOnClickWithDebounce(disposables) {
            requireActivity().hideSoftKeyboard()


            certificates?.let { entities ->
                noWorkExperience = true

                // Sends the current list, add row included, and the checkbox state; the returned
                // LiveData of view states is observed for this tap.
                viewModelInstance.loadCertificates(
                entities, ckNoWorkExperience.isChecked
                ).observe(
                    viewLifecycleOwner,
                    Observer {
                        timber.log.Timber.d("State: $it")
                        when (it) {
                            // ValidState needs no action here.
                            ResumeCertificateViewModel.ViewState.ValidState -> {
                            }

                            is ResumeCertificateViewModel.ViewState.UserCheckingOnNoExperience -> {
                                // With the box checked the user must confirm in a dialog, and only
                                // its positive action calls continueCallback to go on.
                                this@ResumeCertificateFragment.showPositiveDialog(
                                    title = getString(R.string.label_remove_all_resume_certs_title),
                                    description = getString(R.string.label_you_selected_no_resume_certs_exp),
                                    action = { it.continueCallback() }
                                )
                            }

                            is ResumeCertificateViewModel.ViewState.RequiredFieldsNeed -> {
                                // A value of -1 means no invalid row was reported, and then no
                                // dialog is shown.
                                val positionToDismiss = it.firstInvalidIndex

                                if (positionToDismiss != -1)
                                    // The dialog cannot be dismissed without its action. That
                                    // action marks the invalid rows through postInvalidCertsView
                                    // and, 300 ms later, scrolls the first invalid row to the top
                                    // with the snap-to-start scroller.
                                    NegativeDialog.create(
                                        requireContext(),
                                        title = requireContext().getString(R.string.label_failed),
                                        description = getString(R.string.label_please_put_resume_cert_detail),
                                        cancelable = false,
                                        action = {
                                            it.postInvalidCertsView()

                                            rvCertificate.postDelayed({
                                                smoothScrollerInstance.targetPosition = positionToDismiss
                                                rvCertificate.layoutManager?.startSmoothScroll(
                                                    smoothScrollerInstance
                                                )
                                            }, 300)
                                        }
                                    ).show()
                            }

                            ResumeCertificateViewModel.ViewState.DoneState -> {
                                // Clears focus so a row still being edited drops the cursor before
                                // the result is shown.
                                requireActivity().currentFocus?.clearFocus()

                                // Edit mode stays on this page and shows a confirmation, Register
                                // moves the flow on through commitCurrentPage, and other modes do
                                // nothing.
                                when (mode) {
                                    ResumeActivity.Companion.Mode.Edit -> {
                                        this@ResumeCertificateFragment.showJustTitlePositiveDialog(
                                            title = this@ResumeCertificateFragment.getString(R.string.label_update_resume_certs_completed),
                                        )
                                    }

                                    ResumeActivity.Companion.Mode.Register -> {
                                        commitCurrentPage()
                                    }

                                    else -> {}
                                }
                            }
                        }

                    }
                )

            }
        }

    }

    // called from adapter delegates
    override fun onImageSelected(
        data: CertificateViewEntity,
        afterUserSelectedImageCallback: () -> Unit,
        position: Int
    ) {
        // Both values are kept until the image event arrives, because the selector returns its
        // result through imageSelectedEvents rather than directly.
        this.selectedCertificateData = data
        this.afterUserSelectedImageCallback = afterUserSelectedImageCallback

        showImageSelectorDialog()
    }

    /**
     * position is an adapter position, and because certificates come before the add row it is also
     * the list index. The list is changed in place and the adapter told about one removal instead
     * of receiving a new list.
     */
    override fun onDeleteClicked(position: Int) {
        requireActivity().hideSoftKeyboard()

        certificates?.let {
            it.removeAt(position)
            certificateAdapterInstance.notifyItemRemoved(position)
            rvCertificate.post {
                // Decorations are recomputed after the removal is laid out, because the divider
                // choice depends on neighbours and on the last position.
                rvCertificate.invalidateItemDecorations()
            }
        }
    }

    override fun onAddClicked() {
        requireActivity().hideSoftKeyboard()

        // A signed-in user is needed for the new certificate's uid; without one the tap does
        // nothing.
        certificates?.let { entities ->
            fireBaseUserProvider.getFireBaseUser()?.uid?.let { catId ->
                val mutableCertificatesEntities: MutableList<LayoutProvider> = entities
                    .filterIsInstance<CertificateViewEntity>()
                    .map {
                        // retract all expanded states
                        it.copy(isExpanded = false)
                    }.toMutableList()

                // The new certificate is appended expanded, so it is the only open row.
                mutableCertificatesEntities.add(
                    CertificateViewEntity(
                        ResumeCertificate.create(uid = catId),
                        isExpanded = true
                    )
                )

                // apply adds to the same list, so mutableEntities and mutableCertificatesEntities
                // are one object.
                val mutableEntities = mutableCertificatesEntities
                    .apply {
                        add(AddResumeItemViewEntity(R.string.label_add_more_resume_certificate))
                    }

                certificates = mutableEntities

                itemDecorationInstance.views = mutableEntities
                certificateAdapterInstance.submitList(mutableEntities)
                rvCertificate.post {
                    rvCertificate.invalidateItemDecorations()
                }

                // smooth scroller
                rvCertificate.postDelayed(
                    {
                        // Targets the new certificate, one above the add row. Example: two
                        // certificates before the tap give [c1, c2, new, add], so lastIndex is 3
                        // and the target is 2.
                        smoothScrollerInstance.targetPosition =
                            (mutableEntities.lastIndex - 1).coerceAtLeast(0)
                        rvCertificate.layoutManager?.startSmoothScroll(smoothScrollerInstance)
                    },
                    150
                )
            }
        }
    }

    /**
     * Only collapses the row at position and leaves the other rows as they are; position indexes
     * the certificate-only list, which matches adapter positions because the add row is last.
     */
    override fun onExpandClicked(position: Int) {
        requireActivity().hideSoftKeyboard()

        certificates?.let { entities ->

            val certificateEntities = entities
                .filterIsInstance<CertificateViewEntity>()

            val mutableCertificatesEntities: MutableList<LayoutProvider> = certificateEntities
                .toMutableList()

            // Only that row is swapped for a collapsed copy, giving the diff callback a changed
            // item to rebind.
            mutableCertificatesEntities[position] =
                certificateEntities[position].copy(
                    isExpanded = false
                )

            val mutableEntities = mutableCertificatesEntities
                .apply {
                    add(AddResumeItemViewEntity(R.string.label_add_more_resume_certificate))
                }

            certificates = mutableEntities

            itemDecorationInstance.views = mutableEntities
            certificateAdapterInstance.submitList(mutableEntities)
            rvCertificate.post {
                rvCertificate.invalidateItemDecorations()
            }
        }
    }

    /**
     * Collapses every certificate and expands only the one at position, so at most one row is
     * open.
     */
    override fun onEditClicked(position: Int) {
        requireActivity().hideSoftKeyboard()

        certificates?.let { entities ->
            val mutableCertificatesEntities = entities
                .filterIsInstance<CertificateViewEntity>()
                .map { it.copy(isExpanded = false) } // reset all to false

            // map already produced fresh copies, so setting isExpanded here leaves the entities in
            // the old list untouched.
            mutableCertificatesEntities[position].isExpanded =
                true

            // Copying into a MutableList<LayoutProvider> allows the add row, which is not a
            // certificate, to be appended.
            val mutableEntities = mutableCertificatesEntities
                .toMutableList<LayoutProvider>()
                .apply {
                    add(AddResumeItemViewEntity(R.string.label_add_more_resume_certificate))
                }

            certificates = mutableEntities

            itemDecorationInstance.views = mutableEntities
            certificateAdapterInstance.submitList(mutableEntities)
            rvCertificate.post {
                rvCertificate.invalidateItemDecorations()
            }
        }
    }
    /**
     * certificate section end
     */

    override fun onItemClick(position: Int) {
    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance(): Fragment = ResumeCertificateFragment()
    }
}

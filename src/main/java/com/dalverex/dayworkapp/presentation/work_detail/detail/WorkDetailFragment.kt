/*
 * Shows one work's details as a scrolling list, with an action area at the bottom whose content
 * depends on the job's state, and opens dialogs in response to view-model events. In onCreate it
 * zips the work detail stream with the branch detail stream and passes each pair to the view model
 * through bindWork. Each detailItems emission then refreshes the adapter, the divider decoration
 * and the action area. Image paging is kept in step with the hosting WorkDetailActivity's
 * selectedPosition, and the enter transition stays postponed until the image at that position has
 * loaded.
 */
package com.dalverex.dayworkapp.presentation.work_detail.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.filter.LocationEntity
import app.divider.DividerDecoration
import app.dialog.CancelCompletedDialog
import app.dialog.FullTimeJobConfirmDialog
import app.dialog.IdCardNotFoundDialog
import app.dialog.IdCardVerifyingDialog
import app.dialog.IncompleteIdCardDialog
import app.dialog.RegisterCompletedDialog
import com.google.android.material.button.MaterialButton
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.i.empty.EmptyItemListener
import com.dalverex.dayworkapp.core.i.empty.EmptyViewDelegate
import com.dalverex.dayworkapp.core.i.empty.EmptyViewEntity
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.DpValue.Dp16
import com.dalverex.dayworkapp.core.theme.DpValue.Dp4
import com.dalverex.dayworkapp.core.theme.DpValue.Dp8
import com.dalverex.dayworkapp.core.theme.getDpPixelSize
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.core.widget.DragDismissColorListener
import com.dalverex.dayworkapp.domain.work.FullTimeUnitState
import com.dalverex.dayworkapp.domain.work.WorkFavoriteEntity
import com.dalverex.dayworkapp.presentation.confirm_user_data.ConfirmUserActivity
import com.dalverex.dayworkapp.presentation.id_card.IDCardActivity
import com.dalverex.dayworkapp.presentation.maps.ViewMapsActivity
import com.dalverex.dayworkapp.presentation.otp_manage.OtpManageActivity
import com.dalverex.dayworkapp.presentation.otp_manage.OtpRequestDialog
import com.dalverex.dayworkapp.presentation.work_detail.BaseWorkDetailFragment
import com.dalverex.dayworkapp.presentation.work_detail.WorkDetailActivity
import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkUnitActionEvent
import com.dalverex.dayworkapp.presentation.work_detail.detail.imagedetail.ImageDetailAdapter
import com.dalverex.dayworkapp.presentation.work_detail.detail.imagedetail.ImageDetailAdapter.ImageDetailListener
import com.dalverex.dayworkapp.presentation.work_detail.detail.text_detail.TextDetailAdapter as InfoDetailAdapter
import com.dalverex.dayworkapp.presentation.work_detail.detail.main_detail.MainDetailAdapter
import com.dalverex.dayworkapp.presentation.work_detail.detail.main_detail.MainDetailAdapter.MainDetailListener
import com.dalverex.dayworkapp.presentation.work_detail.detail.top_item.TopDetailAdapter
import com.dalverex.dayworkapp.presentation.work_detail.detail.top_item.TopDetailAdapter.TopDetailListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.plusAssign
import kotlinx.android.synthetic.main.detail_fragment.*
import timber.log.Timber
import javax.inject.Inject

/**
 * Receives callbacks from the row renderers (top, main, image and empty rows). It also acts as the
 * adapter's item click listener, which deliberately does nothing.
 */
class WorkDetailFragment :
    BaseWorkDetailFragment(),
    OnItemClickListener,
    TopDetailListener,
    MainDetailListener,
    ImageDetailListener,
    EmptyItemListener {

    /**
     * This must be injected before viewModel is first read, because the viewModels delegate asks
     * this factory for the instance on first access.
     */
    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    companion object {
        fun create() = WorkDetailFragment()
    }

    private val viewModel: WorkDetailViewModel by viewModels { dayWorkViewModelFactory }

    /**
     * Keeps the image pager together with its image list, so that later image clicks can open the
     * whole list.
     */
    data class JobDetailPhotosSetValues(
        val view: ViewPager2,
        val images: List<String>
    )

    /**
     * Built once per fragment instance on first access and reused if the view is recreated. It has
     * one renderer for each row kind, including EmptyViewDelegate for empty-state rows.
     */
    private val adapter by lazy {
        ItemAdapter(this, WorkItemDiffCallback).apply {
            addRenderer(TopDetailAdapter())
            addRenderer(MainDetailAdapter())
            addRenderer(InfoDetailAdapter())
            addRenderer(ImageDetailAdapter())
            addRenderer(EmptyViewDelegate())
        }
    }

    /**
     * Draws a thin divider under every item except EmptyViewEntity rows and never draws a thick
     * divider. Its items list is replaced on every detailItems emission before the adapter gets
     * the new list.
     */
    private val dividerDecoration by lazy {
        DividerDecoration(
            requireContext(),
            thinDividerChecker = { it !is EmptyViewEntity },
            thickDividerChecker = { false }
        )
    }

    /**
     * Created on the first NotLoggedIn event and reused on later ones, so repeated events don't
     * build new dialogs.
     */
    private var otpManager: OtpRequestDialog? = null

    /**
     * Turns a completed drag-to-dismiss into a back press. Because lazy yields a single instance,
     * the listener removed in onDestroyView is the same one added in setupListeners.
     */
    private val dragDismissListener by lazy {
        object : DragDismissColorListener(requireActivity()) {
            override fun onDismissed() {
                requireActivity().onBackPressed()
            }
        }
    }

    private val idCardVerifyingDialog by lazy {
        IdCardVerifyingDialog.Factory.create(requireContext())
    }

    /**
     * When this dialog closes, ConfirmUserActivity opens so the user can complete their data.
     */
    private val confirmUserDialog by lazy {
        IncompleteIdCardDialog.Factory.create(requireContext()).apply {
            setOnClose {
                ConfirmUserActivity.start(requireContext())
            }
        }
    }

    /**
     * When this dialog closes, IDCardActivity starts.
     */
    private val idCardNotFoundDialog by lazy {
        IdCardNotFoundDialog.Factory.create(requireContext()).apply {
            setOnClose {
                startActivity(Intent(this@WorkDetailFragment.context, IDCardActivity::class.java))
            }
        }
    }

    private val viewStateLiveData by lazy {
        viewModel.viewState
    }

    /**
     * Stores the pager page in the host activity, which getActivityPosition reads back later.
     */
    override fun onPageChanged(position: Int) {
        selectActivityTab(position)
    }

    /**
     * Only the image at the activity's selected position resumes the transition that onViewCreated
     * postponed. Loads of other pages are ignored.
     */
    override fun onImageLoaded(position: Int) {
        if (position == getActivityPosition()) {
            startPostponedEnterTransition()
        }
    }

    /**
     * Does nothing until onImagesReady has stored photosValues.
     */
    override fun onImageClicked(sourceView: ViewGroup) {
        photosValues?.images?.let {
            showImageDetail(sourceView, it)
        }
    }

    private var photosValues: JobDetailPhotosSetValues? = null
    private var fullTimeBranchDetail: BranchDetailView.ViewEntity? = null

    /**
     * Jumps the pager, without animation, to the activity's selected image when that index exists.
     * For example, with 3 images (lastIndex 2) a selection of 2 jumps to the last page, while 5 or
     * -1 leaves the pager where it is. With an empty list, lastIndex is -1 and no position passes
     * the check.
     */
    override fun onImagesReady(init: JobDetailPhotosSetValues) {
        photosValues = init
        val list = init.images

        if (getActivityPosition() != -1 && getActivityPosition() <= list.lastIndex) {
            // Show the image at the position selected in WorkDetailActivity
            init.view.setCurrentItem(getActivityPosition(), false)
        }
    }

    override fun onWorkAddressClick(location: LocationEntity) {
        val intent = Intent(context, ViewMapsActivity::class.java)
        // The location travels under this extra key, so whatever ViewMapsActivity reads must use
        // the same string.
        intent.putExtra("WORK_LOCATION_INTENT_CODE", location)
        startActivity(intent)
    }

    /**
     * The toggle runs only through makeSureUserSessionFound. The favorite value, which may be
     * null, is passed to the view model unchanged.
     */
    override fun onFavoriteChanged(favorite: WorkFavoriteEntity?, position: Int) {

        makeSureUserSessionFound({
            viewModel.toggleFavorite(favorite, position)
        })


    }

    /**
     * Works out where to place the share popup from the clicked button's position and size, first
     * getting the action bar and status bar heights in pixels.
     */
    override fun onShareClicked(position: IntArray, targetSize: IntArray) {

        val tv = TypedValue()
        // Resolves the theme's action bar height as a dimension and converts it to pixels using
        // the current display metrics.
        requireContext().theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)
        val actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)

        val statusBarHeight: Int
        // getIdentifier returns 0 when the resource doesn't exist. The fallback then uses the top
        // of the window's visible frame as the status bar height.
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        statusBarHeight = if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            val rectangle = Rect()
            val window = requireActivity().window
            window.decorView.getWindowVisibleDisplayFrame(rectangle)
            rectangle.top
        }

        // Place the share popup below the clicked share button
        val marginFromRight = position[0].toFloat() - (selectShareView.fullSize[0] - targetSize[0])
        // Example: with the button at x=900 and y=300, a popup 400 wide, a button 48×48, an action
        // bar of 168, a status bar of 72 and 8dp=24, the horizontal value is 900-(400-48)=548 and
        // the top is 300-168-72+48+24=132, which puts the popup 8dp below the button's bottom
        // edge.
        val marginTop = position[1].toFloat() - actionBarHeight - statusBarHeight + targetSize[1] + dpToPx(Dp8)

        selectShareView.setPosition(marginFromRight, marginTop)
        selectShareView.toggle()
    }

    /**
     * Does nothing when the host is not a WorkDetailActivity.
     */
    private fun selectActivityTab(position: Int) {
        val activity = (requireActivity() as? WorkDetailActivity) ?: return
        activity.selectedPosition = position
    }

    override fun onChatClicked() {
        navigateToChatActivity()
    }

    /**
     * Hands the view model's viewState to the base class in place of its own state LiveData.
     */
    override val stateLiveData: MutableLiveData<Outcome> get() = viewStateLiveData

    /**
     * Compares the event by equality against four WorkUnitActionEvent values. Any other Idle event
     * is ignored.
     */
    override fun onCustomEvent(event: Outcome.Idle) {

        when {
            event == WorkUnitActionEvent.Pending -> {
                idCardNotFoundDialog.show()
            }
            event == WorkUnitActionEvent.Done -> {
                idCardVerifyingDialog.show()
            }
            event == WorkUnitActionEvent.NotLoggedIn -> {
                // Reuses the existing dialog if there is one. The close action is set again on
                // every event, but it always points to the same OTP edit screen.
                otpManager = otpManager ?: OtpRequestDialog.Factory.create(requireContext())
                otpManager?.setOnClose {
                    OtpManageActivity.start(requireContext(), OtpManageActivity.Companion.Mode.Edit)
                }
                otpManager?.showDialog()
            }
            event == WorkUnitActionEvent.NotPermitted -> {
                confirmUserDialog.show()
            }
        }
    }

    /**
     * Row taps are ignored. Interaction comes through the renderer-specific listener callbacks
     * instead.
     */
    override fun onItemClick(position: Int) {
        // ignore
    }

    /**
     * The adapter is attached before the LiveData observers are registered, so every detailItems
     * emission has a list to fill. The enter transition is then held until onImageLoaded sees the
     * selected image.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        setupRecyclerView()
        observeViewModel()
        setupListeners()
        postponeEnterTransition()


    }

    /**
     * zip pairs the nth work emission with the nth branch emission, so bindWork runs only when
     * both streams have produced a new value. Results are delivered on the main thread. Errors are
     * only logged, and the subscription is added to disposables.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposables += Flowables.zip(
            workDetailReactiveStore.retrieve(),
            getBranchDetailStore().retrieve()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe({ k ->
            viewModel.bindWork(k.first, k.second.branchDetail)
        }, { e ->
            Timber.e("Failed on retrieving work detail: ${e.message}")
        })
    }

    /**
     * Removes the drag listener while the view still exists, so the frame stops calling back into
     * this fragment after its view is gone.
     */
    override fun onDestroyView() {
        draggable_frame.removeDragListener(dragDismissListener)
        super.onDestroyView()
    }

    override val layoutResId = R.layout.detail_fragment

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        flBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Any touch on the list closes the share popup
        rvWorkDetail.setOnTouchListener { _, _ ->
            selectShareView.hide()
            false
        }

        // The share options build their links from the view model's webUrlProvider.
        selectShareView.setOnShareSelectListener(obtainJobShareListener(viewModel.webUrlProvider))

        draggable_frame.addDragListener(dragDismissListener)
    }

    /**
     * Returns -1 when the host is not a WorkDetailActivity. onImagesReady checks for this value
     * before moving the pager.
     */
    private fun getActivityPosition(): Int {
        val activity = requireActivity() as? WorkDetailActivity ?: return -1
        return activity.selectedPosition
    }

    /**
     * The screen title is a TextView added to flMiddle, not a toolbar title.
     */
    private fun setupRecyclerView() {
        contentLayout.setBackgroundColor(Color.TRANSPARENT)
        rvWorkDetail.adapter = adapter
        rvWorkDetail.layoutManager = LinearLayoutManager(requireContext())
        rvWorkDetail.addItemDecoration(dividerDecoration)
        flMiddle.addView(TextView(requireContext()).apply {
            setTitleText(getString(R.string.label_job_detail))
        })
    }

    private fun observeViewModel() {
        // Any favorite change reloads the screen through the base class's reload.
        viewModel.favoriteEvent.observe(viewLifecycleOwner) {
            reload()
        }
        // Each emission is a pair of the row list and the action type. The action area is emptied
        // first so that views from earlier emissions don't pile up. For EmptyState the area stays
        // empty and only an error is logged.
        viewModel.detailItems.observe(viewLifecycleOwner) { (list, u) ->
            dividerDecoration.items = list
            adapter.submitList(list)

            flAction.removeAllViews()
            when (u) {
                NoneAction -> {
                    showWorkingHoursButton()
                }
                is FullTimeJobType -> {
                    showJobActionView(u)
                }
                EmptyDetailState -> {
                    showTemporaryClosed()
                }
                EmptyState -> {
                    Timber.e("Failed configuring jobs view")
                }
            }
        }

        // LiveData hands its last value to a new observer, for example after the view is
        // recreated. Marking the event consumed before acting means each dialog shows only once.
        // WorkingState reads fullTimeBranchDetail, which showJobActionView stored, and treats a
        // missing value as not verified.
        viewModel.consumableEvent.observe(viewLifecycleOwner, Observer {
            it.takeIf {
                !it.isConsumed
            }?.let { event ->
                event.isConsumed = true
                when (event.state) {
                    FullTimeUnitState.PendingState -> {
                        RegisterCompletedDialog.create(requireContext()) {
                            navigateToChatActivity(true)
                        }.show()
                    }
                    FullTimeUnitState.WorkingState -> {
                        CancelCompletedDialog
                            .Factory
                            .create(requireContext())
                            .apply {
                                setImageUrl(fullTimeBranchDetail?.companyImageUrl)
                                setVerified(fullTimeBranchDetail?.isVerifiedByDW ?: false)
                            }
                            .show()
                    }
                    FullTimeUnitState.CancelledState,
                    FullTimeUnitState.UnknownState,
                    FullTimeUnitState.CompletedState -> {
                    }
                }
            }
        }
        )
    }

    /**
     * Stores the branch entity for the later cancel dialog, then fills flAction according to the
     * full-time state. Pending and Working get a button labelled register or unregister;
     * Completed, Cancelled and Unknown get a centred message. LayoutParams(-1, -2) means match
     * parent width and wrap content height.
     */
    private fun showJobActionView(h: FullTimeJobType) {
        fullTimeBranchDetail = h.branchViewEntity
        val fullTimeJobEntity = h.fullTimeJobEntity
        val status = fullTimeJobEntity.fullTimeUnitState
        when (status) {
            FullTimeUnitState.PendingState, FullTimeUnitState.WorkingState -> {
                val title = getString(if (status == FullTimeUnitState.PendingState) R.string.label_apply_for_full_time_job else R.string.label_unapply_for_full_time_job
                )
                val applyForTime = MaterialButton(requireContext()).apply {
                    text = title
                    layoutParams = FrameLayout.LayoutParams(-1, -2).apply {
                        val margin16 = context.getDpPixelSize(Dp16)
                        setMargins(margin16, 0, margin16, 0)
                        gravity = Gravity.CENTER
                    }
                    // The state is captured when the button is built. Because the action area is
                    // rebuilt on every emission, the button reflects the latest state, and after
                    // confirmation loadFullTimeUnit refreshes it.
                    setOnClickListener {
                        makeSureUserSessionFound({
                            when (status) {
                                FullTimeUnitState.PendingState -> {
                                    FullTimeJobConfirmDialog.Factory.create(requireContext(), h.branchViewEntity, h.payment, h.workingDate, h.workingTime, FullTimeJobConfirmDialog.Action.Register) {
                                                viewModel.loadFullTimeUnit(h.fullTimeJobEntity)
                                        }.show()
                                }
                                FullTimeUnitState.WorkingState -> {
                                    FullTimeJobConfirmDialog.Factory.create(requireContext(), h.branchViewEntity, h.payment, h.workingDate, h.workingTime, FullTimeJobConfirmDialog.Action.Unregister) {
                                                viewModel.loadFullTimeUnit(h.fullTimeJobEntity)
                                        }.show()
                                }
                                FullTimeUnitState.CancelledState,
                                FullTimeUnitState.UnknownState,
                                FullTimeUnitState.CompletedState -> {
                                }
                            }
                        })
                    }
                }

                flAction.visibility = View.VISIBLE
                flAction.addView(applyForTime)
                return
            }
            FullTimeUnitState.CompletedState -> {
                val compose = TextView(requireContext()).apply {
                    text = context.getString(R.string.label_you_are_working_on_this_full_time_job)
                    layoutParams = FrameLayout.LayoutParams(-1, -2).apply {
                        val margin16 = context.getDpPixelSize(Dp16)
                        setMargins(margin16, 0, margin16, 0)
                        gravity = Gravity.CENTER
                    }
                    gravity = Gravity.CENTER
                }
                flAction.visibility = View.VISIBLE
                flAction.addView(compose)
                return
            }
            FullTimeUnitState.CancelledState -> {
                val compose = TextView(requireContext()).apply {
                    text = context.getString(R.string.label_you_are_no_longer_working_on_this_full_time_job)
                    layoutParams = FrameLayout.LayoutParams(-1, -2).apply {
                        val margin16 = context.getDpPixelSize(Dp16)
                        setMargins(margin16, 0, margin16, 0)
                        gravity = Gravity.CENTER
                    }
                    gravity = Gravity.CENTER
                }
                flAction.visibility = View.VISIBLE
                flAction.addView(compose)
                return
            }
            FullTimeUnitState.UnknownState -> {
                val compose = TextView(requireContext()).apply {
                    background = AppCompatResources.getDrawable(requireContext(), R.drawable.bg_ripple_on_background_variant_round4)
                    text = context.getString(R.string.label_you_are_rejected_from_work_on_this_full_time_job)
                    layoutParams = FrameLayout.LayoutParams(-1, -2).apply {
                        val margin4 = context.getDpPixelSize(Dp4)
                        val margin16 = context.getDpPixelSize(Dp16)
                        setMargins(margin16, 0, margin16, 0)
                        // FrameLayout.LayoutParams has no setPadding, so this call resolves to the
                        // enclosing TextView and pads the text inside its rounded background.
                        setPadding(margin16, margin4, margin16, margin4)
                        gravity = Gravity.CENTER
                    }
                    gravity = Gravity.CENTER
                }
                flAction.visibility = View.VISIBLE
                flAction.addView(compose)
                return
            }
        }
    }

    /**
     * The button opens the working hours only after makeSureUserSessionFound lets the action
     * through.
     */
    private fun showWorkingHoursButton() {
        val applyForJob = MaterialButton(requireContext()).apply {
            text = getString(R.string.label_see_working_hours)
            layoutParams = FrameLayout.LayoutParams(-1, -2).apply {
                val margin16 = context.getDpPixelSize(Dp16)
                setMargins(margin16, 0, margin16, 0)
                gravity = Gravity.CENTER
            }
            setOnClickListener {
                makeSureUserSessionFound({
                    showWorkRegister()
                })
            }
        }
        flAction.visibility = View.VISIBLE
        flAction.addView(applyForJob)
    }

    private fun showTemporaryClosed() {
        flAction.visibility = View.VISIBLE
        flAction.addView(TextView(requireContext()).apply {
            text = getString(R.string.label_work_temporary_closed)
            setTextColor(Color.BLACK)
            // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
            // scaling it a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX,context.resources.getDimension(R.dimen.text_size_16dp))
            gravity = Gravity.CENTER
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(context.resources.getDimensionPixelSize(R.dimen.size16dp),
                    context.resources.getDimensionPixelSize(R.dimen.size8dp),
                    context.resources.getDimensionPixelSize(R.dimen.size16dp),
                    context.resources.getDimensionPixelSize(R.dimen.size8dp))
                this.gravity = Gravity.CENTER
            }
        })
    }
}

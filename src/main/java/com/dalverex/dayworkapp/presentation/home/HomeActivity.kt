/*
 * Hosts the home screen: a five-button bottom bar that swaps tag-keyed fragments in one container,
 * badge counters, a job-menu bottom sheet that leads to overtime or leave requests, and an
 * attendance overlay. onCreate injects dependencies, builds the nav icons, wires the nav clicks
 * (posting a work-board click as the first page), subscribes to badge streams and then routes the
 * launch intent. Each nav click updates currentFragmentClass, resets and re-highlights the bar,
 * and calls commitFragment. commitFragment hides the visible fragment, shows or adds the target,
 * records its tag in currentPageStore and syncs job badges. The bottom sheet shares state through
 * bottomSheetSelectorItem and bottomSheetEntity: onJobMenuClicked fills both, and the sheet then
 * reads selections() and reports back to onItemPicked.
 */
package com.dalverex.dayworkapp.presentation.home

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.filter.LocationEntity
import app.news.popup.NewsHandler
import presentation.nosession.NoSessionFragment
import app.resources.dialog.update.UpdateDialog
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.LocationPermissionActivity
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.safe.runIfNotNull2 as runIfNotNull
import com.dalverex.dayworkapp.core.theme.getActiveColor
import com.dalverex.dayworkapp.core.theme.getDisableColor
import com.dalverex.dayworkapp.core.theme.getPrimaryColor
import com.dalverex.dayworkapp.core.theme.getSurfaceColor
import com.dalverex.dayworkapp.core.theme.setBackButtonVisibility
import com.dalverex.dayworkapp.core.theme.setEndButtonVisibility
import com.dalverex.dayworkapp.core.theme.navigateWithNewTask as startActivityInNewTask
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.core.widget.bottomsheet.selector.BottomSheetSelectorItemViewEntity
import com.dalverex.dayworkapp.core.widget.bottomsheet.SelectorBottomSheet
import com.dalverex.dayworkapp.core.widget.bottomsheet.SelectorBottomSheet.SelectionHost as SelectorBottomSheetHost
import com.dalverex.dayworkapp.core.widget.bottomsheet.SelectorBottomSheet.State as SelectorBottomSheetState
import com.dalverex.dayworkapp.data.notification.NotificationUpdateFlagService
import com.dalverex.dayworkapp.domain.user.UserBasicEvent
import com.dalverex.dayworkapp.domain.work.leave.WorkLeaveStatus
import com.dalverex.dayworkapp.presentation.confirm_user_data.ConfirmUserActivity
import com.dalverex.dayworkapp.presentation.home.attendance.AttendanceFragment
import com.dalverex.dayworkapp.presentation.home.attendance.AttendanceHandler
import com.dalverex.dayworkapp.presentation.home.attendance.AttendanceItem
import com.dalverex.dayworkapp.presentation.home.attendance.OvertimeDetailContract
import com.dalverex.dayworkapp.presentation.home.chat_list.ChatListFragment
import com.dalverex.dayworkapp.presentation.home.chat_list.ChatListMessageRealtimeSyncing
import com.dalverex.dayworkapp.presentation.home.my_work.ot.OtState
import com.dalverex.dayworkapp.presentation.home.notification.NotificationCenterFragment
import com.dalverex.dayworkapp.presentation.home.profile.ProfileFragment
import com.dalverex.dayworkapp.presentation.home.summary.LayoutIdProvider
import com.dalverex.dayworkapp.presentation.home.summary.MyWorkFragment
import com.dalverex.dayworkapp.presentation.home.workboard.WorkBoardFragment
import com.dalverex.dayworkapp.presentation.maps.ViewMapsActivity
import com.dalverex.dayworkapp.presentation.ot.OTManagerActivity
import com.dalverex.dayworkapp.presentation.ot.dialogs.UnableToRequestOtDialog
import com.dalverex.dayworkapp.presentation.ot.selectunit.SelectUnitDialog as SelectOtUnitDialog
import com.dalverex.dayworkapp.presentation.ot.selectunit.SelectUnitAdapter as OtSelectUnitAdapter
import com.dalverex.dayworkapp.presentation.otp_manage.OtpManageActivity
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import com.dalverex.dayworkapp.presentation.work_leave.WorkLeaveManagerActivity
import com.dalverex.dayworkapp.presentation.work_leave.SelectUnitAdapter
import com.dalverex.dayworkapp.presentation.work_leave.dialog.ConfirmCreateLeaveDialog
import com.dalverex.dayworkapp.presentation.work_leave.dialog.WorkUnitForLeaveDialog as SelectLeaveUnitDialog
import com.dalverex.dayworkapp.presentation.work_leave.dialog.UnableToRequestLeaveDialog
import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

/**
 * Implements the home-side callbacks: job-menu clicks, bottom-sheet hosting and picks, branch
 * work-unit selection, tab position changes, location picks and attendance binding.
 */
class HomeActivity : LocationPermissionActivity(),
    HomeBinder,
    JobMenuClickedHandler,
    BranchWorkUnitSelector,
    BranchWorkUnitListener,
    SelectionListener,
    SelectorBottomSheetHost,
    HomeSelectionListener {

    /**
     * Inflated once, on first request, with coordinatorRoot as the parent for layout params but
     * attachToRoot false, so getContentView returns an unattached view.
     */
    private val rootViewLazy by lazy {
        LayoutInflater.from(this).inflate(R.layout.activity_home, findViewById<CoordinatorLayout>(R.id.coordinatorRoot), false)
    }

    override fun getContentView(): View {
        return rootViewLazy
    }

    /**
     * Built on first access with the injected factory, so nothing may read viewModel before
     * AndroidInjection.inject in onCreate; the lateinit factory would throw
     * UninitializedPropertyAccessException.
     */
    private val viewModelLazy by lazy {
        ViewModelProvider(this, dayWorkViewModelFactory).get(HomeViewModel::class.java)
    }

    /**
     * onDestroy disposes this composite; the badge subscription in observeBadges goes into
     * getDisposables() instead.
     */
    @Inject
    lateinit var homeCompositeDisposable: CompositeDisposable

    /**
     * Exposed to the base class through getEventLiveData.
     */
    private val notificationStateLazy by lazy {
        viewModel.viewState
    }

    /**
     * isHomeEnabled is a constant true, so this always reports the back button as hidden.
     */
    override fun isBackHidden(): Boolean {
        return isHomeEnabled
    }

    override fun getEventLiveData(): LiveData<Outcome> {
        return notificationStateLazy
    }

    /**
     * The home screen takes no action for the end button.
     */
    override fun onEndClick() {
    }

    private val isHomeEnabled = true

    /**
     * Supplies the totalCount stream for the My Work badge and the remote syncs started by
     * onPositionSelected.
     */
    @Inject
    lateinit var jobBadgeController: HomeJobReadStatusManager

    /**
     * Receives the tag of each page that commitFragment makes visible.
     */
    @Inject
    lateinit var currentPageStore: HomeTextStore

    /**
     * Attached to the activity lifecycle in observeBadges and detached in onDestroy.
     */
    @Inject
    lateinit var chatListMessageRealtimeSyncing: ChatListMessageRealtimeSyncing

    private val viewModel: HomeViewModel
        get() {
            return viewModelLazy
        }

    /**
     * Order is fixed: 0 work board, 1 my work, 2 chat, 3 notification, 4 profile. It must match
     * activeIcons, inactiveIcons and the indexes in highlightNavButton.
     */
    private val navImageViewsLazy by lazy {
        arrayOf<ImageView>(
            findViewById(R.id.imvWorkBoard),
            findViewById(R.id.imvMyWork),
            findViewById(R.id.imvChatList),
            findViewById(R.id.imvNotification),
            findViewById(R.id.imvProfile))
    }

    private val navImageViews
        get() = navImageViewsLazy

    /**
     * Paired index by index with inactiveIcons and navImageViews in setupNavIcons; the two arrays
     * must stay the same size, or no icons are set.
     */
    private val activeIcons = arrayOf(
        R.drawable.ic_work_board_ag,
        R.drawable.ic_my_work_ag,
        R.drawable.ic_chat_ag,
        R.drawable.ic_notification_ag,
        R.drawable.ic_profile_ag)

    private val inactiveIcons = arrayOf(
        R.drawable.ic_work_board_a,
        R.drawable.ic_my_work_a,
        R.drawable.ic_chat_a,
        R.drawable.ic_notification_a,
        R.drawable.ic_profile_a)

    /**
     * Null until the first nav click. Each click listener compares against it, so a tap on the
     * current tab does nothing. highlightNavButton reads it.
     */
    private var currentFragmentClass: Class<out Fragment>? = null

    /**
     * Created on the first outdated-version event and reused afterwards; the isInitialized checks
     * guard its first use.
     */
    private lateinit var updateDialog: UpdateDialog

    /**
     *  Bottom Sheet Job menu builder
     */
    private var bottomSheetSelectorItem: MutableLiveData<SelectorBottomSheetState> = MutableLiveData()

    /**
     * Set by onJobMenuClicked and read by onItemPicked; it stays null until the first menu click.
     */
    private var bottomSheetEntity: JobMenuClickedHandler.Entity? = null

    /**
     * onJobMenuClicked replaces this instance on each click, so a caller that fetched it earlier
     * keeps the old LiveData.
     */
    override fun selections(): MutableLiveData<SelectorBottomSheetState> {
        return bottomSheetSelectorItem
    }


    /**
     * item.key holds the MenuItem hashCode given in onJobMenuClicked, so these cases and that
     * mapping must use the same keys. units and branch come from the most recent menu click.
     */
    override fun onItemPicked(item: BottomSheetSelectorItemViewEntity) {
        val units = bottomSheetEntity?.workUnits
        val branch = bottomSheetEntity?.branchData

        when (item.key) {
            JobMenuClickedHandler.MenuItem.BranchInfoItem.hashCode() -> {
                // A null branch opens nothing. Otherwise the outside work location wins, with the
                // same label string used for both text fields of LocationEntity. When there is no
                // outside location, the branch location is used.
                val locationEntity = if (branch == null) {
                    // As no more info, should just quit it!
                    null
                } else {
                    // Otherwise try outside location first
                    branch.outsideWorkLocation
                        ?.run { LocationEntity(lat, lng, getString(R.string.label_outside_work_location), getString(R.string.label_outside_work_location)) }
                        ?: run { branch.branchLocationEntity } // Fallback
                }

                locationEntity?.let { ViewMapsActivity.start(this, it) }
            }

            JobMenuClickedHandler.MenuItem.WorkUnitItem.hashCode() -> {
                // Only units with no OT record can request overtime. Exactly one eligible unit
                // opens the OT manager directly, several show a picker, and none shows
                // UnableToRequestOtDialog. For example, states [NoRecord, other, NoRecord] give a
                // picker with two units.
                runIfNotNull(units, branch) { units, branch ->
                    val actualUnits = units.filter { it.otViewEntity.otState == OtState.NoRecord }

                    if (actualUnits.isNotEmpty()) {
                        if (actualUnits.size == 1) {
                            actualUnits.first().run {
                                openOtManager(this, branch)
                            }
                        } else {
                            SelectOtUnitDialog.create(this, actualUnits, object : OtSelectUnitAdapter.Listener {

                                // Row clicks are ignored; only onUnitSelected opens the OT
                                // manager.
                                override fun onItemClick(position: Int) {
                                    // Nothing to do here
                                }

                                override fun onUnitSelected(unitView: WorkUnitView.ViewEntity) {
                                    openOtManager(unitView, branch)
                                }
                            }).show()
                        }
                    } else {
                        UnableToRequestOtDialog.newInstance(this).show()
                    }
                }
            }

            JobMenuClickedHandler.MenuItem.ActionItem.hashCode() -> {
                // Units with no leave record, or a discarded one, are eligible. openWorkLeave is
                // called with request = true, so a confirmation dialog comes before the leave
                // manager.
                runIfNotNull(units, branch) { units, branch ->
                    val actualUnits = units.filter { it.workLeaveViewEntity.workLeaveStatus == WorkLeaveStatus.NoRecord || it.workLeaveViewEntity.workLeaveStatus == WorkLeaveStatus.Discarded }

                    if (actualUnits.isNotEmpty()) {
                        if (actualUnits.size == 1) {
                            actualUnits.first().run {
                                openWorkLeave(this, branch, true)
                            }
                        } else {
                            SelectLeaveUnitDialog.create(this, actualUnits, object : SelectUnitAdapter.UnitSelectionListener {

                                override fun onItemClick(position: Int) {
                                    // Nothing to do here
                                }

                                override fun onUnitSelected(workUnitView: WorkUnitView.ViewEntity) {
                                    openWorkLeave(workUnitView, branch, true)
                                }

                            }).showDialog()
                        }
                    } else {
                        UnableToRequestLeaveDialog.create(this).showDialog()
                    }
                }
            }
        }
    }

    /**
     * Rows follow the order of entity.menu, and only the branch-info row is marked firstItem. An
     * empty menu shows no sheet, but the entity and the fresh LiveData are still stored.
     */
    override fun onJobMenuClicked(entity: JobMenuClickedHandler.Entity) {
        bottomSheetEntity = entity
        bottomSheetSelectorItem = MutableLiveData()

        val itemViewEntitiesViews = entity.menu.map { item ->
            when (item) {
                JobMenuClickedHandler.MenuItem.BranchInfoItem -> {
                    BottomSheetSelectorItemViewEntity(firstItem = true,
                        iconResId = R.drawable.ic_new_place,
                        title = getString(R.string.label_bs_item_work_place),
                        key = JobMenuClickedHandler.MenuItem.BranchInfoItem.hashCode())
                }

                JobMenuClickedHandler.MenuItem.WorkUnitItem -> {
                    BottomSheetSelectorItemViewEntity(
                        iconResId = R.drawable.ic_add_ot,
                        title = getString(R.string.label_bs_item_request_ot),
                        key = JobMenuClickedHandler.MenuItem.WorkUnitItem.hashCode(),
                        enable = true)
                }

                JobMenuClickedHandler.MenuItem.ActionItem -> {
                    BottomSheetSelectorItemViewEntity(
                        iconResId = R.drawable.ic_leave_request,
                        title = getString(R.string.label_bs_item_request_leave),
                        key = JobMenuClickedHandler.MenuItem.ActionItem.hashCode(),
                        enable = true)
                }
            }
        }

        if (itemViewEntitiesViews.isNotEmpty()) {
            // The state is set before the sheet is shown, so the sheet finds Success on its first
            // read. setValue must run on the main thread.
            bottomSheetSelectorItem.setValue(SelectorBottomSheetState.Success(itemViewEntitiesViews))

            // A new sheet is created on each click, with no tag.
            SelectorBottomSheet.newInstance().show(supportFragmentManager, null)
        }
    }

    override fun onPositionSelected(position: Int) {
        if (position == MyWorkFragment.TabId.TODO_FRAGMENT_ID.id) {
            jobBadgeController.syncRemoteTodoJobs()
        } else if (position == MyWorkFragment.TabId.WAITING_FOR_APPROVED_FRAGMENT_ID.id) {
            jobBadgeController.syncRemoteWaitingJobs()
        }
    }

    override fun onItemSelected(location: LocationEntity) {
        ViewMapsActivity.start(this, location)
    }

    /**
     * Opens the leave manager directly, with no confirmation and no leave-status filtering.
     */
    override fun onBranchWorkUnitClicked(branchData: BranchDetailView.ViewEntity, unitView: WorkUnitView.ViewEntity) {
        openWorkLeave(unitView, branchData, false)
    }

    /**
     * Opens the OT manager directly, without the NoRecord filtering done in onItemPicked.
     */
    override fun selectBranchWorkUnit(branchData: BranchDetailView.ViewEntity, unitView: WorkUnitView.ViewEntity) {
        openOtManager(unitView, branchData)
    }

    /**
     * The view model receives the attendance collaborators before the fragment exists. The
     * fragment goes into fragmentContainer, not the tab container localFragmentContainer.
     */
    override fun bind(attendanceView: AttendanceItem, attendanceHandler: AttendanceHandler, otViewInstrument: OvertimeDetailContract) {
        viewModel.setupAttendance(attendanceView, attendanceHandler, otViewInstrument)

        val transaction = supportFragmentManager.beginTransaction()
        val attendanceFragment = AttendanceFragment()
        setBackButtonVisibility(attendanceFragment)
        setEndButtonVisibility(attendanceFragment)
        // The "Attendance" tag is what updateAttendanceNavigation matches to switch status-bar
        // colours.
        transaction.add(R.id.fragmentContainer, attendanceFragment, "Attendance")
        // On the back stack, so back removes the overlay. commit is asynchronous, unlike the
        // commitNow used for tabs.
        transaction.addToBackStack(null)
        transaction.setPrimaryNavigationFragment(attendanceFragment)
        transaction.commit()
    }

    @Inject
    lateinit var newsHandler: NewsHandler

    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    /**
     * Called from the lifecycle callbacks for every top-level fragment, but only the "Attendance"
     * tag acts: surface colour on create, primary colour on destroy.
     */
    private fun updateAttendanceNavigation(fragment: Fragment, resume: Boolean) {
        if (fragment.tag == "Attendance") {
            if (resume) {
                setStatusBarColor(getSurfaceColor(this))
            } else {
                setStatusBarColor(getPrimaryColor(this))
            }
        }
    }

    /**
     * INTENT_OPTIONAL_TAG 0 opens My Work on the waiting tab, 1 opens My Work on the available
     * tab, and 2 opens Profile. A missing extra (-1) or any other value does nothing.
     */
    private fun handleIntent(onCreateIntent: Intent) {
        when (onCreateIntent.getIntExtra("INTENT_OPTIONAL_TAG", -1)) {
            0 -> {
                // Posted, so it runs after onCreate returns. callOnClick runs the listener
                // synchronously, and its commitNow adds the fragment before the lookup. Without a
                // session the tag is NO_SESSION_FRAGMENT_TAG, so the cast yields null and no tab
                // is selected.
                findViewById<ConstraintLayout>(R.id.flMyWork).post {
                    findViewById<ConstraintLayout>(R.id.flMyWork).callOnClick()
                    val myWork = supportFragmentManager.findFragmentByTag("MY_WORK_FRAGMENT_TAG") as? MyWorkFragment
                    myWork?.selectWaitingJobsTab()
                }

                // The read flag defaults to true, so marking is queued only when an id is present
                // and the flag is explicitly false. For example, id 42 with flag false calls
                // enqueueWork(42); a missing id (-1) skips it.
                val notificationId = onCreateIntent.getIntExtra("NOTIFICATION_ID_CODE", -1)
                val readFlag = onCreateIntent.getBooleanExtra("NOTIFICATION_READ_FLAG", true)
                timber.log.Timber.d("notificationId: $notificationId notificationReadFlag: $readFlag")
                if (notificationId != -1 && !readFlag) NotificationUpdateFlagService.enqueueWork(applicationContext, notificationId)
            }
            1 -> {
                findViewById<ConstraintLayout>(R.id.flMyWork).post {
                    findViewById<ConstraintLayout>(R.id.flMyWork).callOnClick()
                    val myWork = supportFragmentManager.findFragmentByTag("MY_WORK_FRAGMENT_TAG") as? MyWorkFragment
                    myWork?.selectAvailableJobsTab()
                }

                val notificationId = onCreateIntent.getIntExtra("NOTIFICATION_ID_CODE", -1)
                val readFlag = onCreateIntent.getBooleanExtra("NOTIFICATION_READ_FLAG", true)
                timber.log.Timber.d("notificationId: $notificationId notificationReadFlag: $readFlag")
                if (notificationId != -1 && !readFlag) NotificationUpdateFlagService.enqueueWork(applicationContext, notificationId)
            }
            2 -> {
                findViewById<ConstraintLayout>(R.id.flProfile).post {
                    findViewById<ConstraintLayout>(R.id.flProfile).callOnClick()
                }

                val notificationId = onCreateIntent.getIntExtra("NOTIFICATION_ID_CODE", -1)
                val readFlag = onCreateIntent.getBooleanExtra("NOTIFICATION_READ_FLAG", true)
                timber.log.Timber.d("notificationId: $notificationId notificationReadFlag: $readFlag")
                if (notificationId != -1 && !readFlag) NotificationUpdateFlagService.enqueueWork(applicationContext, notificationId)
            }
        }
    }

    /**
     * Resets all five buttons. Callers must run this before highlightNavButton, or the previous
     * tab stays lit.
     */
    private fun clearNavigationIcons() {
        findViewById<ImageView>(R.id.imvWorkBoard).isActivated = false
        findViewById<ImageView>(R.id.imvMyWork).isActivated = false
        findViewById<ImageView>(R.id.imvChatList).isActivated = false
        findViewById<ImageView>(R.id.imvNotification).isActivated = false
        findViewById<ImageView>(R.id.imvProfile).isActivated = false

        val disableColor = getDisableColor(this)
        findViewById<TextView>(R.id.tvWorkBoardButtonName).setTextColor(disableColor)
        findViewById<TextView>(R.id.tvMyWorkButtonName).setTextColor(disableColor)
        findViewById<TextView>(R.id.tvChatButtonName).setTextColor(disableColor)
        findViewById<TextView>(R.id.tvNotificationButtonName).setTextColor(disableColor)
        findViewById<TextView>(R.id.tvProfileButtonName).setTextColor(disableColor)
    }

    /**
     * The work board commits with isCreateNew = false and skips the session check; the other four
     * tabs resolve their tag through resolveFragmentTag.
     */
    private fun setupNavigationClicks() {

        findViewById<ConstraintLayout>(R.id.flWorkBoard).setOnClickListener {
            if (currentFragmentClass != WorkBoardFragment::class.java) {
                setStatusBarColor(getPrimaryColor(this))
                currentFragmentClass = WorkBoardFragment::class.java
                clearNavigationIcons()
                highlightNavButton(currentFragmentClass)
                commitFragment("WORK_BOARD_FRAGMENT_TAG", false)
            }
        }
        // The first page comes from a posted click. currentFragmentClass is still null, so the
        // guard passes, and with no visible fragment commitFragment takes its add-only branch.
        findViewById<ConstraintLayout>(R.id.flWorkBoard).post { findViewById<ConstraintLayout>(R.id.flWorkBoard).callOnClick() }

        findViewById<ConstraintLayout>(R.id.flMyWork).setOnClickListener {
            if (currentFragmentClass != MyWorkFragment::class.java) {
                setStatusBarColor(getPrimaryColor(this))
                currentFragmentClass = MyWorkFragment::class.java
                clearNavigationIcons()
                highlightNavButton(currentFragmentClass)
                commitFragment("MY_WORK_FRAGMENT_TAG", true)
            }
        }

        findViewById<ConstraintLayout>(R.id.flChatList).setOnClickListener {
            if (currentFragmentClass != ChatListFragment::class.java) {
                setStatusBarColor(getPrimaryColor(this))
                currentFragmentClass = ChatListFragment::class.java
                clearNavigationIcons()
                highlightNavButton(currentFragmentClass)
                commitFragment("CHAT_LIST_FRAGMENT_TAG", true)
            }
        }

        findViewById<ConstraintLayout>(R.id.flNotification).setOnClickListener {
            if (currentFragmentClass != NotificationCenterFragment::class.java) {
                setStatusBarColor(getPrimaryColor(this))
                currentFragmentClass = NotificationCenterFragment::class.java
                clearNavigationIcons()
                highlightNavButton(currentFragmentClass)
                commitFragment("NOTIFICATION_CENTER_FRAGMENT_TAG", true)
            }
        }

        findViewById<ConstraintLayout>(R.id.flProfile).setOnClickListener {
            if (currentFragmentClass != ProfileFragment::class.java) {
                setStatusBarColor(getPrimaryColor(this))
                currentFragmentClass = ProfileFragment::class.java
                clearNavigationIcons()
                highlightNavButton(currentFragmentClass)
                commitFragment("MORE_FRAGMENT_TAG", true)
            }
        }

        // The false flag limits the callbacks to fragments directly in supportFragmentManager;
        // child fragments are not reported.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {

            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                updateAttendanceNavigation(f, true)
                super.onFragmentCreated(fm, f, savedInstanceState)
            }

            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                updateAttendanceNavigation(f, false)
                super.onFragmentDestroyed(fm, f)
            }
        }, false)
    }

    private fun updateVisiblePage(fragment: LayoutIdProvider) {
        onPositionSelected(fragment.getSelectedPosition())
    }

    /**
     * @param isCreateNew when true, the tag is resolved against the user session first
     */
    private fun commitFragment(fragmentTag: String, isCreateNew: Boolean = false) {
        // Without a session, every tab maps to one shared NO_SESSION_FRAGMENT_TAG fragment. For
        // example, tapping chat adds it; tapping notification next finds it already visible and
        // commits an empty transaction.
        var tag = if (isCreateNew) {
            resolveFragmentTag(fragmentTag)
        } else {
            fragmentTag
        }

        val findTagFragment = supportFragmentManager.findFragmentByTag(tag)
        // Read before the transaction starts, so it reflects the page being left.
        val currentVisibleFragment = findVisibleFragment()

        try {
            val supportFragmentManager = supportFragmentManager.beginTransaction()
            if (currentVisibleFragment != null) {
                // The target is already on screen, so nothing is hidden or added.
                if (findTagFragment == currentVisibleFragment) {
                    timber.log.Timber.d("Current fragment: ${currentVisibleFragment.tag}, Target fragment: ${findTagFragment?.tag}")
                    supportFragmentManager.commitNow()
                } else {
                    supportFragmentManager.hide(currentVisibleFragment)
                    // A fragment found by tag is reused with show, so a tab keeps its state across
                    // switches. A fragment is created only the first time its tag is used.
                    val targetFragment = findTagFragment ?: createFragment(tag)
                    if (findTagFragment != null) {
                        supportFragmentManager.show(targetFragment)
                    } else {
                        supportFragmentManager.add(R.id.localFragmentContainer, targetFragment, tag)
                    }

                    currentPageStore.setValue(tag)

                    // Runs the same badge sync as a tab selection, using the fragment's selected page
                    // as the position.
                    if (targetFragment is LayoutIdProvider) updateVisiblePage(targetFragment)

                    // commitNow applies the swap synchronously. Tab swaps are never added to the
                    // back stack, and commitNow cannot be combined with addToBackStack.
                    supportFragmentManager.commitNow()
                }

            } else {
                // With nothing visible yet, as on the first posted click, the fragment is added
                // without hiding anything.
                currentPageStore.setValue("WORK_BOARD_FRAGMENT_TAG")
                supportFragmentManager.add(R.id.localFragmentContainer, createFragment(tag), tag)
                supportFragmentManager.commitNow()
            }
        } catch (e: Exception) {
            // Every exception is logged and swallowed; for example, commitNow after the state is
            // saved throws IllegalStateException. The caller has already updated
            // currentFragmentClass and the highlights before this runs.
            timber.log.Timber.e("Failed on committing home fragments transaction: ${e.message}")
        }
    }

    /**
     * Unknown tags fall back to a new WorkBoardFragment.
     */
    private fun createFragment(fragmentTag: String): Fragment {
        return when (fragmentTag) {
            "WORK_BOARD_FRAGMENT_TAG" -> {
                WorkBoardFragment.newInstance()
            }
            "CHAT_LIST_FRAGMENT_TAG" -> {
                ChatListFragment.createFragment()
            }
            "MY_WORK_FRAGMENT_TAG" -> {
                MyWorkFragment.create()
            }
            "NOTIFICATION_CENTER_FRAGMENT_TAG" -> {
                NotificationCenterFragment.create()
            }
            "MORE_FRAGMENT_TAG" -> {
                ProfileFragment.newInstance()
            }
            "NO_SESSION_FRAGMENT_TAG" -> {
                NoSessionFragment.create()
            }
            else -> WorkBoardFragment.newInstance()
        }
    }

    /**
     * Returns the first visible fragment in supportFragmentManager, or null for an empty list or
     * when none is visible. The attendance overlay counts if it is visible.
     */
    private fun findVisibleFragment(): Fragment? {
        return supportFragmentManager.fragments
            .takeIf { it.isNotEmpty() }
            ?.firstOrNull { it?.isVisible == true }
    }

    private fun observeBadges() {
        // The count is fetched on the io scheduler and applied on main, because it touches views.
        // Errors go to JobCountErrorLogger, and under RxJava an error ends the subscription.
        getDisposables() += jobBadgeController
            .totalCount
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribe({ counts ->
                if (counts > 0) {
                    findViewById<TextView>(R.id.imvMyWorkDot).apply {
                        visibility = View.VISIBLE
                        text = counts.toString()
                    }

                } else {
                    findViewById<TextView>(R.id.imvMyWorkDot).apply {
                        visibility = View.GONE
                        text = "0"
                    }
                }
            }, JobCountErrorLogger)

        // LiveData observers are tied to this activity's lifecycle, so they stop at destroy
        // without explicit disposal.
        viewModel.chatCount.observe(this, Observer {
            if (it > 0) {
                findViewById<TextView>(R.id.imvChatListDot).apply {
                    visibility = View.VISIBLE
                    text = it.toString()
                }
            } else {
                findViewById<TextView>(R.id.imvChatListDot).apply {
                    visibility = View.GONE
                    text = "0"
                }
            }
        })

        viewModel.notificationCount.observe(this, Observer {
            if (it > 0) {
                findViewById<TextView>(R.id.imvNotificationDot).apply {
                    visibility = View.VISIBLE
                    text = it.toString()
                }
            } else {
                findViewById<TextView>(R.id.imvNotificationDot).apply {
                    visibility = View.GONE
                    text = "0"
                }
            }
        })

        viewModel.profileBadgeCount.observe(this, Observer {
            if (it > 0) {
                findViewById<TextView>(R.id.imvProfileDot).apply {
                    visibility = View.VISIBLE
                    text = it.toString()
                }
            } else {
                findViewById<TextView>(R.id.imvProfileDot).apply {
                    visibility = View.GONE
                    text = "0"
                }
            }
        })

        viewModel.appVersion.observe(this, Observer {
            if (it.isOutdated) {
                // The dialog is created once. It is shown only when not already showing, so
                // repeated outdated emissions never stack dialogs.
                if (!::updateDialog.isInitialized) {
                    updateDialog = UpdateDialog.create(this)
                }
                if (::updateDialog.isInitialized && !updateDialog.isShowing()) {
                    updateDialog.showDialog()
                }
            }
        })

        // Attaching here lets the chat syncing component follow this activity's lifecycle events
        // until onDestroy removes it.
        lifecycle.addObserver(chatListMessageRealtimeSyncing)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for request code 120 is forwarded; everything else is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 120) {
            newsHandler.handleResult()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the injected composite and detaches the chat syncing observer, which
        // observeBadges attached.
        homeCompositeDisposable.dispose()
        lifecycle.removeObserver(chatListMessageRealtimeSyncing)
    }

    /**
     *  Open Work Leave Activity, asking for confirmation first when requested
     */
    private fun openWorkLeave(unit: WorkUnitView.ViewEntity, branchData: BranchDetailView.ViewEntity, request: Boolean) {
        // Inside the dialog lambda, this still refers to the activity, which the starters need as
        // their context.
        with(this) {
            if (request) {
                // EmptyAction fills the first callback argument with a no-op; only the trailing
                // lambda starts the leave manager.
                ConfirmCreateLeaveDialog.create(this, EmptyAction) {
                    WorkLeaveManagerActivity.start(this, unit, branchData)
                }.showDialog()
            } else {
                WorkLeaveManagerActivity.start(this, unit, branchData)
            }
        }
    }

    /**
     *  Open OT manager for the given work unit
     */
    private fun openOtManager(unit: WorkUnitView.ViewEntity, branchData: BranchDetailView.ViewEntity) {
        // Starts the OT manager immediately, with no confirmation, unlike openWorkLeave with
        // request = true.
        with(this) { OTManagerActivity.start(this, unit, branchData) }
    }

    /**
     * Return NO_SESSION_FRAGMENT_TAG if session is missing
     */
    private fun resolveFragmentTag(fragmentTag: String): String {
        // The fallback tag makes createFragment build a NoSessionFragment.
        return if (hasUserSession()) fragmentTag else "NO_SESSION_FRAGMENT_TAG"
    }

    /**
     * Lights exactly one button, matched by class to the navImageViews index. A null or unlisted
     * class lights nothing, so the bar stays cleared.
     */
    private fun highlightNavButton(currentFragmentClass: Class<out Fragment>?) {
        if (currentFragmentClass == WorkBoardFragment::class.java) {
            navImageViews[0].isActivated = true
            findViewById<TextView>(R.id.tvWorkBoardButtonName).setTextColor(getActiveColor(this))
        } else if (currentFragmentClass == MyWorkFragment::class.java) {
            navImageViews[1].isActivated = true
            findViewById<TextView>(R.id.tvMyWorkButtonName).setTextColor(getActiveColor(this))
        } else if (currentFragmentClass == ChatListFragment::class.java) {
            navImageViews[2].isActivated = true
            findViewById<TextView>(R.id.tvChatButtonName).setTextColor(getActiveColor(this))
        } else if (currentFragmentClass == NotificationCenterFragment::class.java) {
            navImageViews[3].isActivated = true
            findViewById<TextView>(R.id.tvNotificationButtonName).setTextColor(getActiveColor(this))
        } else if (currentFragmentClass == ProfileFragment::class.java) {
            navImageViews[4].isActivated = true
            findViewById<TextView>(R.id.tvProfileButtonName).setTextColor(getActiveColor(this))
        }
    }

    private fun setupNavIcons() {
        // Setup nav icon
        if (activeIcons.size == inactiveIcons.size) {
            val inactiveIconSize = inactiveIcons.size

            // Each drawable pairs inactiveIcons[j] with state_activated and activeIcons[j] as the
            // default. The activated entry must be added first, because StateListDrawable picks
            // the first match and the empty state set matches every state.
            for (j in 0 until inactiveIconSize) {
                val disableIcon = inactiveIcons[j]

                // Guards against the icon arrays being longer than the five nav views.
                if (j < navImageViews.size) {
                    val navIcon = navImageViews[j]
                    val navIconStateList = StateListDrawable()
                    navIconStateList.addState(intArrayOf(android.R.attr.state_activated), AppCompatResources.getDrawable(this, disableIcon))
                    navIconStateList.addState(intArrayOf(), AppCompatResources.getDrawable(this, activeIcons[j]))
                    navIcon.setImageDrawable(navIconStateList)
                }
            }
        }

        // The user-information update runs when a session is present; otherwise
        // SessionMissingAction only logs.
        checkUserSessionThen({ viewModel.updateUserInformation() }, SessionMissingAction)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so every lateinit injected field is set before the
        // base onCreate or anything later reads it.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        // The setup order matters: icons, then click listeners (which post the default work-board
        // click), then badges, then intent routing, which relies on the listeners already being
        // set.
        setupNavIcons()

        setupNavigationClicks()

        observeBadges()

        intent?.let { handleIntent(it) }
    }

    /**
     * The intent is routed again, but setIntent is not called, so the activity's intent property
     * stays the launch intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        intent?.let { handleIntent(it) }
    }

    override fun handleCustomEvent(event: Outcome.Idle) {
        // Acts only on UserBasicEvent with a session found. Basic user data is checked before the
        // mobile number, so a user missing both is sent to ConfirmUserActivity first.
        if (event is UserBasicEvent) {
            if (event.isFirebaseUserSessionFound) {
                if (!event.userSatisfiedState.basicUserSatisfied) {
                    showNavigationDialog {
                        startActivityInNewTask(this, ConfirmUserActivity.createIntent(
                            this,
                            ConfirmUserActivity.Companion.Mode.ForceUser))
                    }
                } else if (!event.userSatisfiedState.mobileNumberSatisfied) {
                    showNavigationDialog {
                        startActivityInNewTask(this, OtpManageActivity.createIntent(this, OtpManageActivity.Companion.Mode.ForceUser))
                    }
                } else {
                    timber.log.Timber.d("All mandatory data are satisfied!")
                }
            }
        }
    }
}

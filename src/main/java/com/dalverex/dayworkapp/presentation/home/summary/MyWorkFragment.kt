/*
 * Shows the user's work as two swipeable tabs, to-do jobs at position 0 and jobs waiting for
 * approval at position 1, inside an app bar with a title in the middle, a work-history icon at the
 * start and a new-delivery icon at the end. onViewCreated builds the pager and tabs first and then
 * subscribes to the two job counts. Each emitted count is written into the badge of the matching
 * tab. The badges are created in a callback posted to the tab layout, so a count delivered before
 * that callback runs finds an empty slot and is dropped. Each page change is stored and passed on
 * to the host.
 */
package com.dalverex.dayworkapp.presentation.home.summary

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.tabs.TabLayout
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.AppBarFragment
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.theme.getFailedColor
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.core.theme.setVectorImage
import com.dalverex.dayworkapp.presentation.delivery.DeliveryActivity
import com.dalverex.dayworkapp.presentation.delivery_hospital.DeliveryHospitalActivity
import com.dalverex.dayworkapp.presentation.home.HomeJobReadStatusManager
import com.dalverex.dayworkapp.presentation.home.HomeSelectionListener
import com.dalverex.dayworkapp.presentation.home.branchunits.TodoWorksFragment
import com.dalverex.dayworkapp.presentation.home.injection.WaitingWorksFragment
import com.dalverex.dayworkapp.presentation.work_history.WorkHistoryActivity
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

class MyWorkFragment : AppBarFragment(), LayoutIdProvider {

    companion object {
        fun create(): Fragment {
            return MyWorkFragment()
        }
    }

    /**
     * Built lazily on the first read of middleView; it needs a context, so it must not be read
     * before the fragment is attached.
     */
    private val myWorkLabel by lazy {
        TextView(context).apply {
            setTitleText(getString(R.string.label_nav_menu_my_work))
        }
    }

    private val layoutId = R.layout.fragment_my_work
    private val showBackButton = true

    /**
     * Starts at 0, the ViewPager's default page, and changes only in onPageSelected.
     */
    private var selectedTabIndex = 0
    /**
     * Slot index equals tab position: 0 is to-do and 1 is waiting. Slots stay null until the
     * posted callback in setupTabs fills them.
     */
    private val tabBadges = arrayOfNulls<BadgeDrawable?>(2)

    @Inject
    lateinit var schedulerProvider: SchedulerProvider
    @Inject
    lateinit var appComponent: DayWorkViewModelFactory
    @Inject
    lateinit var jobBadgeController: HomeJobReadStatusManager

    /**
     * The parent fragment is chosen over the activity. If a parent fragment exists but is not a
     * HomeSelectionListener, nobody is notified, even when the activity is a listener.
     */
    private fun notifyHostTabChanged(index: Int) {
        val host = parentFragment ?: activity
        if (host is HomeSelectionListener) {
            host.onPositionSelected(index)
        }
    }

    /**
     * Counts are produced on the compute scheduler and applied on the main thread, because badges
     * are view state. A badge shows its number only when the count is above zero: a count of 3
     * shows "3", and a count of 0 hides the badge.
     */
    private fun observeJobBadges() {
        disposables += jobBadgeController.waitingCount()
            .subscribeOn(schedulerProvider.compute())
            .observeOn(schedulerProvider.main())
            .subscribe({ count ->
                if (tabBadges.size >= 2) {
                    // Slot 1 is the waiting-for-approval tab.
                    tabBadges[1]?.apply {
                        number = count
                        isVisible = count > 0
                    }
                }
            }, WaitingCountErrorLogger.instance)

        disposables += jobBadgeController.todoCount()
            .subscribeOn(schedulerProvider.compute())
            .observeOn(schedulerProvider.main())
            .subscribe({ count ->
                if (tabBadges.size >= 2) {
                    // Slot 0 is the to-do tab.
                    tabBadges[0]?.apply {
                        number = count
                        isVisible = count > 0
                    }
                }
            }, TodoCountErrorLogger.instance)
    }

    override val layoutResId: Int get() = layoutId

    /**
     * Returns the last page reported by the page-change listener, not a fresh read from the pager.
     */
    override fun getSelectedPosition(): Int = selectedTabIndex

    override val isBackButtonHidden get() = showBackButton

    override val middleView: View get() = myWorkLabel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tabs must be set up before the badges are observed. setupTabs needs the inflated
        // view, which is why this runs here and not earlier.
        setupTabs()
        observeJobBadges()
    }

    override fun onEndClick() {
        // The dialog reports the chosen type. Food and Medical both open DeliveryActivity, and
        // PatientDeliveryCenter opens DeliveryHospitalActivity.
        DeliverySelectionDialog.create(requireContext()) { selectedType ->
            when (selectedType) {
                DeliverySelectionDialog.DeliveryType.Food,
                DeliverySelectionDialog.DeliveryType.Medical -> {
                    DeliveryActivity.start(requireContext())
                }
                DeliverySelectionDialog.DeliveryType.PatientDeliveryCenter -> {
                    DeliveryHospitalActivity.launch(requireContext())
                }
            }
        }.show()
    }

    override fun onStartClick() {
        WorkHistoryActivity.start(requireContext())
    }

    /**
     * Each read builds a new ImageView, and the result is null while the fragment has no context.
     * The same holds for endView.
     */
    override val startView: View? get() {
        return context?.let {
            ImageView(it).apply {
                setVectorImage(R.drawable.ic_work_history)
            }
        }
    }

    override val endView: View? get() {
        return context?.let {
            ImageView(it).apply {
                setVectorImage(R.drawable.ic_new_delivery)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupTabs() {
        requireView().findViewById<TabLayout>(R.id.tabLayout).apply {
            // The pager has no adapter yet. TabLayout follows later adapter changes on the pager,
            // so the tabs are filled from getPageTitle once the adapter below is set.
            setupWithViewPager(requireView().findViewById(R.id.vpWorks))
        }
        requireView().findViewById<ViewPager>(R.id.vpWorks).apply {
            // Pages are child fragments, so their state lives in childFragmentManager. With this
            // behavior only the visible page reaches the resumed state.
            adapter = object : FragmentStatePagerAdapter(
                childFragmentManager,
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {

                // Must stay in step with the TabId entries and with the two badge slots.
                override fun getCount(): Int = 2

                // Positions are matched through TabId ids. Any position that is not 0 or 1 throws.
                override fun getItem(position: Int): Fragment {
                    return when (position) {
                        TabId.TODO_FRAGMENT_ID.id -> TodoWorksFragment.newInstance()
                        TabId.WAITING_FOR_APPROVED_FRAGMENT_ID.id -> WaitingWorksFragment.newInstance()
                        else -> {
                            throw IllegalStateException("Cannot find fragment that represent this position: $position")
                        }
                    }
                }

                // Position 0 gets the to-do label and every other position gets the waiting label,
                // both in bold.
                override fun getPageTitle(position: Int): CharSequence {
                    return when (position) {
                        0 -> buildSpannedString {
                            bold {
                                append(getString(R.string.label_todo_jobs))
                            }
                        }
                        else -> buildSpannedString {
                            bold {
                                append(getString(R.string.label_waiting_jobs))
                            }
                        }
                    }
                }
            }
        }

        requireView().findViewById<ViewPager>(R.id.vpWorks).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Keeps getSelectedPosition current and tells the host about each new page, whether it
            // came from a swipe, a tab tap or the select methods below.
            override fun onPageSelected(position: Int) {
                selectedTabIndex = position
                notifyHostTabChanged(selectedTabIndex)
            }
        })

        // Posting delays this until the tab layout has its tab views. The first child of TabLayout
        // is the tab strip, so its child count is the number of tabs. Each badge gets the failed
        // color and stays hidden until a count above zero arrives.
        requireView().findViewById<TabLayout>(R.id.tabLayout)?.post {
            val tabs = requireView().findViewById<TabLayout>(R.id.tabLayout).getChildAt(0) as ViewGroup
            for(idx in 0.until(tabs.childCount)) {
                tabBadges[idx] = requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(idx)?.orCreateBadge.apply {
                    this?.backgroundColor = requireContext().getFailedColor()
                    this?.isVisible = false
                }
            }
        }
    }

    /**
     * Posted so the page switch happens after pending layout. The view is looked up again inside
     * the callback, and nothing happens if the view is gone by then.
     */
    fun selectWaitingJobsTab() {
        view?.findViewById<ViewPager>(R.id.vpWorks)?.post {
            view?.findViewById<ViewPager>(R.id.vpWorks)?.currentItem = 1
        }
    }

    /**
     * Same deferred lookup as selectWaitingJobsTab, but it moves to the to-do page at position 0.
     */
    fun selectAvailableJobsTab() {
        view?.findViewById<ViewPager>(R.id.vpWorks)?.post {
            view?.findViewById<ViewPager>(R.id.vpWorks)?.currentItem = 0
        }
    }

    /**
     * Passed as the error handler of the waiting-count subscription. It logs only the message, and
     * in RxJava an error ends the stream, so that badge stops updating.
     */
    private class WaitingCountErrorLogger : io.reactivex.functions.Consumer<Throwable> {
        companion object {
            val instance = WaitingCountErrorLogger()
        }

        override fun accept(throwable: Throwable) {
            timber.log.Timber.e("Failed on observing waiting jobs count: ${throwable.message}")
        }
    }

    /**
     * Error handler for the to-do count stream. After an error it logs the message, and the to-do
     * badge receives no further counts.
     */
    private class TodoCountErrorLogger : io.reactivex.functions.Consumer<Throwable> {
        companion object {
            val instance = TodoCountErrorLogger()
        }

        override fun accept(throwable: Throwable) {
            timber.log.Timber.e("Failed on observing todo jobs count: ${throwable.message}")
        }
    }

    /**
     * Each id must equal the pager position that getItem maps to its fragment.
     */
    enum class TabId(val id: Int) {
        TODO_FRAGMENT_ID(0),
        WAITING_FOR_APPROVED_FRAGMENT_ID(1),
    }
}

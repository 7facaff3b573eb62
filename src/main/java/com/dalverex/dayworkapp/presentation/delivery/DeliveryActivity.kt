/*
 * Runs the delivery screen: a two-tab pager of order lists, a header with shop and rider status,
 * and an attendance button whose look and action follow the current attendance state. onCreate
 * injects dependencies, builds the pager, subscribes to three LiveData streams from
 * DeliveryViewModel and then binds clicks. The observers store the latest shop entity and
 * attendance state in fields that the click handlers read, so those clicks do nothing until the
 * streams have emitted. A new intent closes a finished-order screen if one is open, refreshes the
 * data and returns to the first tab.
 */
package com.dalverex.dayworkapp.presentation.delivery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.LiveData
import app.delivery.job.RiderEntity
import com.bumptech.glide.Glide
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.LocationPermissionActivity
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.getActiveColor
import com.dalverex.dayworkapp.core.theme.getDisableColor
import com.dalverex.dayworkapp.core.theme.getSuccessColor
import com.dalverex.dayworkapp.core.theme.getSurfaceColor
import com.dalverex.dayworkapp.core.theme.getWarningColor
import com.dalverex.dayworkapp.core.theme.setDefaultEnterTransition
import com.dalverex.dayworkapp.core.theme.setDefaultReturnTransition
import com.dalverex.dayworkapp.core.theme.setOnClickWithDebounce
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.core.theme.showSnackbar
import com.dalverex.dayworkapp.presentation.delivery.attendance.DeliveryAttendanceState
import com.dalverex.dayworkapp.presentation.delivery.dialogs.ShopInfoDialog
import com.dalverex.dayworkapp.presentation.delivery.jobs.DeliveryJobViewEntity
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_delivery.*
import kotlinx.android.synthetic.main.activity_appbar_layout.coordinatorRoot

class DeliveryActivity : LocationPermissionActivity() {

    /**
     * Set by AndroidInjection.inject in onCreate, so it is unset until then and must not be read
     * earlier.
     */
    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    /**
     * Built lazily on first access with the injected factory, so any access before injection would
     * fail on the uninitialized lateinit field.
     */
    private val viewModel: DeliveryViewModel by viewModels { dayWorkViewModelFactory }

    /**
     * Latest entity from riderView, null until the first emission; while null, tapping the shop
     * info icon opens nothing.
     */
    private var shopInfo: DeliveryJobViewEntity? = null

    /**
     * Latest state from attendanceView, null until the first emission; a null state falls to the
     * empty else branch of the attendance click handler.
     */
    private var attendanceState: DeliveryAttendanceState? = null

    /**
     * coordinatorRoot is passed only so the inflated layout gets matching layout params;
     * attachToRoot is false, so the caller attaches the view.
     */
    override fun getContentView(): View {
        return LayoutInflater.from(this).inflate(
            R.layout.activity_delivery,
            coordinatorRoot,
            false
        )
    }

    override fun getMiddleView(): View {
        return TextView(this).apply {
            val label = getString(R.string.label_delivery)
            setTitleText(label)
        }
    }

    /**
     * Hands the view model's viewState to the base activity as its stream of Outcome events.
     */
    override fun getEventLiveData(): LiveData<Outcome> {
        return viewModel.viewState
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the factory is set before anything, including the base
        // class through getEventLiveData, can touch viewModel.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setupViewPager()
        observeViewModel()
        bindClickListeners()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // When a FinishedOrderFragment is present, the top back stack entry is popped at once,
        // before the refresh below.
        supportFragmentManager.findFragmentByTag(FinishedOrderFragment::class.java.simpleName)?.let {
            supportFragmentManager.popBackStackImmediate()
        }
        viewModel.refresh()
        // Posting waits until pending view work has run before the pager jumps back to the All
        // orders tab at position 0.
        vpDelivery?.post {
            vpDelivery?.currentItem = 0
        }
    }

    private fun bindClickListeners() {
        imvShopInfo.setOnClickListener {
            // paymentLabel is passed to ShopInfoDialog as label JSON; if either shopInfo or
            // paymentLabel is null, no dialog appears.
            shopInfo?.paymentLabel?.let { labelJson ->
                ShopInfoDialog.create(this, labelJson).show()
            }
        }
        // Debounced so rapid taps cannot stack several attendance fragments; the subscription is
        // held in the activity's disposables.
        tvManageAttendance.setOnClickWithDebounce(getDisposables()) {
            // Copying the field into a val keeps one state for the whole handler and allows the
            // smart cast in the nested when.
            when (val state = attendanceState) {
                DeliveryAttendanceState.Done -> {
                    // nothing
                }
                DeliveryAttendanceState.OutOfTime -> {
                    // nothing
                }
                DeliveryAttendanceState.StartingSoon -> {
                    // nothing
                }
                DeliveryAttendanceState.CheckInAble,
                DeliveryAttendanceState.CheckOutAble -> {
                    // The attendance page opens only once location permissions are confirmed, and
                    // its title follows the state: CheckInAble gives the check-in title,
                    // CheckOutAble the check-out title.
                    checkLocationPermissionsAgain {
                        // The else branch leaves the permission callback without opening anything,
                        // because the outer branch admits only the two states handled here.
                        val title = when (state) {
                            DeliveryAttendanceState.CheckInAble -> {
                                val title = getString(R.string.label_page_check_in_title)
                                title
                            }
                            DeliveryAttendanceState.CheckOutAble -> {
                                val title = getString(R.string.label_page_check_out_title)
                                title
                            }
                            else -> return@checkLocationPermissionsAgain
                        }.also {
                            // The fragment is added on top of fragmentContainer rather than
                            // replacing it, and the back stack entry lets Back close it;
                            // commitAllowingStateLoss lets the commit go through after state is
                            // saved, but such a commit can be lost if the activity is restored.
                            supportFragmentManager.beginTransaction().apply {
                                val fragment = DeliveryAttendanceFragment.newInstance(it)
                                fragment.setDefaultEnterTransition(false)
                                fragment.setDefaultReturnTransition(false)
                                add(R.id.fragmentContainer, fragment)
                            }.apply {
                                addToBackStack(null)
                                commitAllowingStateLoss()
                            }
                        }
                    }
                }
                // The message names the standby state by inserting its label into the format
                // string.
                DeliveryAttendanceState.UnableToCheckOut -> {
                    vpDelivery.showSnackbar(
                        getString(
                            R.string.label_delivery_error_you_cant_check_out,
                            getString(R.string.label_delivery_state_standby)
                        )
                    )
                }
                else -> {
                }
            }
        }
    }

    private fun observeViewModel() {
        // Each emission is a pair of a visibility flag and a rider entity, taken apart here.
        viewModel.riderState.observe(this) { (visible, entity) ->
            tvRiderStatus.isVisible = visible
            // Builds text such as "Status: " followed by the rider status label, where only the
            // label carries the state color.
            tvRiderStatus.text = buildSpannedString {
                append(getString(R.string.label_status))
                append(": ")
                // Only RiderStateOne (standby) is shown in the success color. Every other rider state uses the
                // warning color.
                val color = when (entity.riderState) {
                    RiderEntity.RiderState.RiderStateOne -> {
                        getSuccessColor(this@DeliveryActivity)
                    }
                    else -> {
                        getWarningColor(this@DeliveryActivity)
                    }
                }
                inSpans(ForegroundColorSpan(color)) {
                    append(entity.riderStatusLabel)
                }
            }
        }
        // Each emitted DeliveryJobViewEntity is also cached in shopInfo for the shop info click.
        viewModel.riderView.observe(this) {
            shopInfo = it
            tvShopName.text = it.shopName
            tvShopAddress.text = it.shopAddress
            tvTime.text = it.workingTimeLabel
            // The shop image is loaded into imvShop and cropped to a circle.
            Glide.with(this)
                .load(it.shopImageUrl)
                .circleCrop()
                .into(imvShop)
            tvRiderExpressStatus.isVisible = it.isExpressUser
        }
        viewModel.attendanceView.observe(this) {
            attendanceState = it.state
            // Every branch sets background, text and text color together, so a later state fully
            // replaces the look of an earlier one. Done and OutOfTime clear the background so the
            // view shows as plain text, and UnableToCheckOut reuses the check-out text with a
            // different background, while its click only shows a snackbar.
            when (it.state) {
                DeliveryAttendanceState.Done -> {
                    tvManageAttendance.background = null
                    tvManageAttendance.text = getString(R.string.label_check_in_and_out_completed)
                    tvManageAttendance.setTextColor(getSuccessColor(this))
                }
                DeliveryAttendanceState.OutOfTime -> {
                    tvManageAttendance.background = null
                    tvManageAttendance.text = getString(R.string.label_out_of_time)
                    tvManageAttendance.setTextColor(getActiveColor())
                }
                DeliveryAttendanceState.StartingSoon -> {
                    tvManageAttendance.background =
                        AppCompatResources.getDrawable(this, R.drawable.bg_ripple_on_surface_round4_with_stroke)
                    tvManageAttendance.text = getString(R.string.label_wait_for_working)
                    tvManageAttendance.setTextColor(getDisableColor())
                }
                DeliveryAttendanceState.CheckInAble -> {
                    tvManageAttendance.background =
                        AppCompatResources.getDrawable(this, R.drawable.bg_ripple_on_secondary_round4)
                    tvManageAttendance.text = getString(R.string.label_job_check_in)
                    tvManageAttendance.setTextColor(getSurfaceColor(this))
                }
                DeliveryAttendanceState.CheckOutAble -> {
                    tvManageAttendance.background =
                        AppCompatResources.getDrawable(this, R.drawable.bg_ripple_on_secondary_round4)
                    tvManageAttendance.text = getString(R.string.label_job_check_out)
                    tvManageAttendance.setTextColor(getSurfaceColor(this))
                }
                DeliveryAttendanceState.UnableToCheckOut -> {
                    tvManageAttendance.background =
                        AppCompatResources.getDrawable(this, R.drawable.bg_ripple_on_background_variant_round4)
                    tvManageAttendance.text = getString(R.string.label_job_check_out)
                    tvManageAttendance.setTextColor(getSurfaceColor(this))
                }
                else -> {
                    // nothing
                }
            }
        }
    }

    private fun setupViewPager() {
        tabLayout.setupWithViewPager(vpDelivery)
        // With this behavior only the visible page is moved to the resumed state, and the page
        // kept off screen stays started.
        vpDelivery.adapter = object : FragmentPagerAdapter(
            supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            // Must match getItem, which builds pages only for positions 0 and 1 and throws for any
            // other.
            override fun getCount(): Int = 2
            // Position 0 gets the bold All orders title, and every other position gets the bold My
            // orders title.
            override fun getPageTitle(position: Int): CharSequence {
                return when (position) {
                    0 -> buildSpannedString {
                        bold {
                            append(getString(R.string.label_tab_all_orders))
                        }
                    }
                    else -> buildSpannedString {
                        bold {
                            append(getString(R.string.label_tab_my_orders))
                        }
                    }
                }
            }

            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> AllOrderFragment()
                    1 -> MyOrderFragment()
                    else -> throw IllegalStateException()
                }
            }
        }
    }

    companion object {
        fun start(
            context: Context
        ) {
            // The intent carries no extras, so the screen loads all of its data through the view
            // model.
            val intent = Intent(context, DeliveryActivity::class.java)
            context.startActivity(intent)
        }
    }
}

/*
 * Shows one work and one of its branches, named by a work id and a branch id. The ids come from
 * the launching intent, a later new intent, or the saved instance state, and all three go through
 * reconcile, which stores them and calls reload. Reload asks the view model to fetch the work.
 * Each emitted work is put into the shared work store, and a branch detail built from it is
 * published to the branch store. User events from the view state can send the user to complete
 * their basic data or mobile number.
 */
package com.dalverex.dayworkapp.presentation.work_detail

import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.BaseActivity
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.navigateWithNewTask as startActivityInNewTask
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.domain.user.UserBasicEvent
import com.dalverex.dayworkapp.domain.work.WorkLocationType
import com.dalverex.dayworkapp.domain.work.WorkMessages
import com.dalverex.dayworkapp.presentation.confirm_user_data.ConfirmUserActivity
import com.dalverex.dayworkapp.presentation.otp_manage.OtpManageActivity
import com.dalverex.dayworkapp.presentation.work_detail.detail.WorkDetailFragment
import dagger.android.AndroidInjection
import javax.inject.Inject

class WorkDetailActivity : BaseActivity(), WorkDetailView {

    @Inject
    lateinit var workDetailReactiveStore: WorkDetailReactiveStore

    @Inject
    lateinit var branchDetailHolderReactiveStore: BranchDetailStore

    @Inject
    lateinit var workDataSource: WorkMessages

    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    /**
     * Inflated once on first access; because attachToRoot is false, the parent only supplies
     * layout parameters.
     */
    private val rootView by lazy { LayoutInflater.from(this).inflate(R.layout.activity_work_detail, findViewById<CoordinatorLayout>(R.id.coordinatorRoot), false) }

    private val viewStateLiveData by lazy { viewModel.viewState }

    /**
     * Lazy because the factory exists only after injection, so this and viewStateLiveData must not
     * be touched before onCreate injects.
     */
    private val viewModel: WorkDetailViewModel by lazy { ViewModelProvider(this, dayWorkViewModelFactory).get(WorkDetailViewModel::class.java) }

    /**
     * A value of -1 means no id was supplied; it is still passed on to the fetch as is.
     */
    private var workId: Int = -1
    private var branchId: Int = -1

    var selectedPosition: Int = -1

    /**
     * Rebuilds an intent from saved state so that restoring goes through the same reconcile path
     * as a launch; a missing key becomes -1.
     */
    private fun Bundle.asIntent(): Intent {
        return Intent().also {
            it.putExtra("WORK_ID_INTENT_CODE", getInt("WORK_ID_INTENT_CODE", -1))
            it.putExtra("BRANCH_ID_INTENT_CODE", getInt("BRANCH_ID_INTENT_CODE", -1))
        }
    }

    /**
     * A null intent is ignored, which keeps the current ids and skips the reload.
     */
    private fun Intent?.reconcile() {
        this ?: return

        workId = getIntExtra("WORK_ID_INTENT_CODE", -1)
        branchId = getIntExtra("BRANCH_ID_INTENT_CODE", -1)

        reload()
    }

    private fun observeWorkData() {
        viewModel.workLiveData.observe(
                this,
                Observer {
                    // The store is written first because publishBranchDetail reads the work back
                    // from it.
                    workDetailReactiveStore.value = it

                    publishBranchDetail()
                }
        )
    }

    private fun showDetailFragment() {
        supportFragmentManager.beginTransaction()
                .add(R.id.container, WorkDetailFragment.create(), "Detail")
                .commit()
    }

    private fun publishBranchDetail() {
        val workEntity = workDetailReactiveStore.value

        // Always the first branch, not the one matching branchId; a null or empty list gives null.
        val selectedBranchEntity = workEntity?.branches?.getOrNull(0)

        // For example, a work with no branches publishes BranchDetailState(null), which replaces
        // any earlier detail.
        branchDetailHolderReactiveStore.value = if (workEntity != null && selectedBranchEntity != null) {
            BranchDetailState(
                    BranchDetailView.ViewEntity.create(
                            branchEntity = selectedBranchEntity,
                            workId = workEntity.workId,
                            workName = workEntity.workName,
                            isVerifiedByDW = workEntity.isVerifiedByDW,
                            companyImageUrl = workEntity.company?.companyPicture,
                            workBranchId = selectedBranchEntity.workBranchEntity?.workBranchId,
                            // The outside location is only passed on for onsite work
                            outsideWorkLocation = workEntity.outsideWorkLocation?.takeIf { workEntity.workLocationType == WorkLocationType.OnsiteType },
                    )
            )
        } else {
            BranchDetailState(null)
        }
    }

    /**
     * Uses whatever ids are stored at call time, including -1 defaults.
     */
    override fun reload() {
        viewModel.fetchRegisteredWorks(workId, branchId)
    }

    override fun showLoading(message: String?) {
    }

    override fun hideLoading() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the fields are ready when restored fragments are
        // created inside it.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        (savedInstanceState?.asIntent() ?: intent).reconcile()

        // Adds the fragment only on first creation; after recreation the restored one is kept.
        if (savedInstanceState == null) showDetailFragment()

        // Observing after reload still delivers the result, since LiveData hands the latest value
        // to a new observer.
        observeWorkData()
    }

    override fun onNewIntent(intent: Intent?) {
        // The activity's own intent is not replaced here, so the new ids live only in the fields;
        // onSaveInstanceState keeps them across recreation.
        intent.reconcile()

        super.onNewIntent(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Same keys that asIntent reads back on restore.
        outState.putInt("WORK_ID_INTENT_CODE", workId)
        outState.putInt("BRANCH_ID_INTENT_CODE", branchId)

        super.onSaveInstanceState(outState)
    }

    override fun getContentView(): View = rootView

    /**
     * Supplies the view model's view state as the event source for the base activity.
     */
    override fun getEventLiveData(): LiveData<Outcome>? = viewStateLiveData

    /**
     * Acts only on a UserBasicEvent with a session found. Basic user data is checked before the
     * mobile number, so a user missing both is sent only to confirm their data.
     */
    override fun handleCustomEvent(event: Outcome.Idle) {
        (event as? UserBasicEvent)
                ?.takeIf { it.isFirebaseUserSessionFound }
                ?.also {
                    when {
                        !it.userSatisfiedState.basicUserSatisfied -> {
                            showNavigationDialog {
                                // startActivityInNewTask is the imported navigateWithNewTask under
                                // an alias.
                                startActivityInNewTask(ConfirmUserActivity.createIntent(this@WorkDetailActivity, ConfirmUserActivity.Companion.Mode.ForceUser))
                            }
                        }
                        !it.userSatisfiedState.mobileNumberSatisfied -> {
                            showNavigationDialog {
                                startActivityInNewTask(OtpManageActivity.createIntent(this@WorkDetailActivity, OtpManageActivity.Companion.Mode.ForceUser))
                            }
                        }
                        else -> timber.log.Timber.d("All mandatory data are satisfied!")
                    }
                }
    }

    companion object Launcher {

        /**
         * Starts without transition options.
         */
        fun start(sourceActivity: AppCompatActivity, workId: Int, branchId: Int) {
            sourceActivity.startActivity(
                    Intent(sourceActivity, WorkDetailActivity::class.java)
                            .apply {
                                putExtra("WORK_ID_INTENT_CODE", workId)
                                putExtra("BRANCH_ID_INTENT_CODE", branchId)
                            },
                    null
            )
        }

        /**
         * Adds a scene transition animation from the fragment's activity on Android M and above,
         * and uses no options below that.
         */
        fun startFromFragment(sourceFragment: Fragment, workId: Int, branchId: Int) {
            sourceFragment.startActivity(
                    Intent(sourceFragment.context, WorkDetailActivity::class.java)
                            .apply {
                                putExtra("WORK_ID_INTENT_CODE", workId)
                                putExtra("BRANCH_ID_INTENT_CODE", branchId)
                            },
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ActivityOptions.makeSceneTransitionAnimation(sourceFragment.activity).toBundle() else null
            )
        }
    }
}

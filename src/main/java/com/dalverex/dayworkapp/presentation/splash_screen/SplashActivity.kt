/*
 * Start-up router: after dependency injection it checks for Google Play services, and only if they
 * are present does it ask SplashViewModel to check the user data. The view model's viewState is
 * handed to the base activity as the event stream, and each UserBasicEvent that arrives in
 * handleCustomEvent picks the next screen. With a session the order is user confirmation, then OTP
 * verification, then home. Without one, the intent goes through job dynamic-link handling with
 * handleAsNoSession as the fallback, which chooses the tutorial or the welcome screen.
 */
package com.dalverex.dayworkapp.presentation.splash_screen

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.BaseActivity
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.getTutorialPageWasShown
import com.dalverex.dayworkapp.core.theme.handleJobDynamicLink
import com.dalverex.dayworkapp.core.theme.isGooglePlayServicesAvailable
import com.dalverex.dayworkapp.core.theme.setTutorialPageWasShown
import com.dalverex.dayworkapp.core.theme.showInformationDialog
import com.dalverex.dayworkapp.core.theme.navigateWithNewTask as startActivityInNewTask
import com.dalverex.dayworkapp.domain.user.UserBasicEvent
import com.dalverex.dayworkapp.presentation.confirm_user_data.ConfirmUserActivity
import com.dalverex.dayworkapp.presentation.home.HomeActivity
import com.dalverex.dayworkapp.presentation.otp_manage.OtpManageActivity
import com.dalverex.dayworkapp.presentation.tutorial.TutorialActivity
import com.dalverex.dayworkapp.presentation.welcome.WelcomeActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

class SplashActivity : BaseActivity() {
  override fun getContentView(): View? = inflatedRoot
  override fun getMiddleView(): View? = null
  override fun getEndView(): View? = null

  @Inject
  lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

  override fun onEndClick() {

  }

  override fun handleCustomEvent(event: Outcome.Idle) {
    when (event) {
      is UserBasicEvent -> when {
        // Basic data is tested before the mobile number, so a user missing both is sent to
        // confirmation first.
        event.isFirebaseUserSessionFound -> when {
          // Goto User Confirmation Activity
          !event.userSatisfiedState.basicUserSatisfied -> showNavigationDialog {
            startActivityInNewTask(
              ConfirmUserActivity.createIntent(
                this,
                ConfirmUserActivity.Companion.Mode.ForceUser
              )
            )
          }
          // Goto Otp Verification Activity
          !event.userSatisfiedState.mobileNumberSatisfied -> showNavigationDialog {
            startActivityInNewTask(
              OtpManageActivity.createIntent(
                this,
                OtpManageActivity.Companion.Mode.ForceUser
              )
            )
          }
          // Goto Home Activity
          else -> {
            startActivity(Intent(this, HomeActivity::class.java))
            finishAfterTransition()
          }
        }
        else -> handleJobDynamicLink(intent, ::handleAsNoSession)
      }
    }
  }

  /**
   * The tutorial flag is set before the tutorial starts, so the first no-session launch shows the
   * tutorial and later launches that read the flag as set go to the welcome screen.
   */
  private fun handleAsNoSession() {
    if (getTutorialPageWasShown()) {
      startActivity(Intent(this, WelcomeActivity::class.java))
      finishAfterTransition()
    } else {
      setTutorialPageWasShown()
      startActivity(Intent(this, TutorialActivity::class.java).putExtra("SHOULD_HIDE_BACK_BUTTON_TAG", true))
      finishAfterTransition()
    }
  }

  private val viewModel: SplashViewModel by viewModels { dayWorkViewModelFactory }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection comes before super.onCreate so the lateinit factory is set before the viewModels
    // delegate can read it, because reading it unset would throw.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)

    // Check the user data only when Google Play services are available.
    val servicesAvailable = isGooglePlayServicesAvailable {
      showInformationDialog(getString(R.string.label_failed), getString(R.string.label_google_service_not_supported), true, null) {}
    }
    // When the check fails, no user check starts and no navigation event reaches
    // handleCustomEvent.
    if (servicesAvailable) {
      viewModel.checkUserData()
    }
  }

  private val inflatedRoot: View by lazy {
    LayoutInflater.from(this).inflate(
      R.layout.activity_splash,
      findViewById<CoordinatorLayout>(ViewIds.coordinatorRoot), false
    )
  }
  override fun getEventLiveData(): LiveData<Outcome> = viewModel.viewState

}

/*
 * Shows a screen that offers to set the current location as the preferred one, or to skip to home.
 * Injection runs first in onCreate because the lazy view model reads the injected factory on first
 * access. The find button checks Google Play services, reporting failure through the view model,
 * then rechecks location permissions before asking the view model to fetch and store the location.
 * The base activity receives the view model's viewState through getEventLiveData, and showLoading
 * and hideLoading swap the content and loading layouts. A post to eventLiveData, or a tap on Not
 * now, clears the task and opens home.
 */
package com.dalverex.dayworkapp.presentation.premier_location_preferred

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.LocationPermissionActivity
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.isGooglePlayServicesAvailable
import com.dalverex.dayworkapp.presentation.home.HomeActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

class PremierLocationPreferredActivity : LocationPermissionActivity() {

    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    override fun getMiddleView(): View? = null

    override fun getEndView(): View? = null

    override fun getContentView(): View = contentView

    /**
     * JvmName stops this property's generated getter from clashing with getContentView() on the
     * JVM.
     */
    @get:JvmName("contentViewLazy")
    private val contentView: View by lazy {
        LayoutInflater.from(this)
            .inflate(
                R.layout.activity_premier_location_preffered,
                findViewById<CoordinatorLayout>(ViewIds.coordinatorRoot),
                false
            )
    }

    override fun getEventLiveData(): LiveData<Outcome> {
        return viewModel.viewState
    }

    /**
     * Created on first access, so dayWorkViewModelFactory must already be injected by then.
     */
    private val viewModel: PremierLocationViewModel by lazy {
        ViewModelProvider(this, dayWorkViewModelFactory).get(
            PremierLocationViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setClickListeners()
        observeEvents()
    }

    override fun onBackPressed() {
        //Disable back press
    }

    override fun onEndClick() {
    }

    override fun showLoading(message: String?) {
        // Hides the main content while the loading layout is shown; hideLoading reverses both.
        findViewById<ConstraintLayout>(ViewIds.clViews).visibility = View.GONE
        findViewById<ConstraintLayout>(ViewIds.clLoading).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        findViewById<ConstraintLayout>(ViewIds.clViews).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(ViewIds.clLoading).visibility = View.GONE
    }

    private fun setClickListeners() {
        findViewById<Button>(ViewIds.btnFindCurrentLocation).setOnClickListener {
            // When Play services cannot be resolved, the callback routes the error through the
            // view model, and the fetch only goes ahead if the check returns true.
            if (isGooglePlayServicesAvailable(inCaseGoogleServiceCantResolvable = {
                    viewModel.reportGoogleServicesUnsupported()
                })
            ) {
                // The fetch is passed as the callback of the permission recheck rather than being
                // called directly.
                checkLocationPermissionsAgain {
                    viewModel.fetchCurrentLocation()
                }
            }
        }

        findViewById<Button>(ViewIds.btnNotNow).setOnClickListener {
            val homeRedirect = Intent(this, HomeActivity::class.java)
            // NEW_TASK with CLEAR_TASK drops this screen and the rest of the task, so home becomes
            // the root and back cannot return here.
            homeRedirect.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(homeRedirect, null)
        }
    }

    private fun observeEvents() {
        // The posted value is ignored; any post means the location was saved, so this navigates
        // home the same way Not now does.
        viewModel.eventLiveData.observe(this, Observer {
            val homeRedirect = Intent(this, HomeActivity::class.java)
            homeRedirect.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(homeRedirect, null)
        })
    }
}

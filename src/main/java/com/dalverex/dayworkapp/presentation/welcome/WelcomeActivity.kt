/*
 * Hosts the welcome flow: inflates activity_welcome as its content view, adds WelcomeFragment on
 * first creation, and implements WelcomeView so a child screen can block the back button. Back
 * presses are dropped while backPressBlocked is true. The end and middle views start as null and
 * are not assigned in this class.
 */
package com.dalverex.dayworkapp.presentation.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseActivity
import com.dalverex.dayworkapp.core.model.Outcome
import dagger.android.AndroidInjection

class WelcomeActivity : BaseActivity(), WelcomeView {

    private var snackbarView: View? = null
    private var progressView: View? = null
    /**
     * Set through setBackPressBlocked and read in onBackPressed; starts unblocked.
     */
    private var backPressBlocked: Boolean = false

    /**
     * Lazy, so the layout is inflated once and every getContentView call returns the same view;
     * the container only supplies layout params because attachToRoot is false.
     */
    private val rootViewLazy = lazy {
        val container = findViewById<View>(R.id.coordinatorRoot) as CoordinatorLayout?
        LayoutInflater.from(this).inflate(R.layout.activity_welcome, container, false)
    }

    override fun getContentView(): View =
        rootViewLazy.value

    private val loginState: LiveData<Outcome> = MutableLiveData<Outcome>()

    private fun showLoginFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        // Added without a back stack entry, so back from this fragment leaves the activity.
        transaction.add(R.id.fragmentContainer, WelcomeFragment.createFragment())
        transaction.commit()
    }

    override fun setBackPressBlocked(blocked: Boolean) {
        backPressBlocked = blocked
    }

    override fun getEndView(): View? =
        progressView

    override fun getMiddleView(): View? =
        snackbarView

    override fun getEventLiveData(): LiveData<Outcome> =
        loginState

    override fun onEndClick() {
        // Nothing to do in this screen.
    }

    override fun onBackPressed() {
        if (backPressBlocked) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate so injected fields are ready before base setup
        // and fragment restoration run.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Runs only on first creation; after a configuration change the fragment manager restores
        // the existing WelcomeFragment.
        if (savedInstanceState == null) {
            showLoginFragment()
        }
    }
}

/*
 * Shows the user's bank screen by hosting one of two fragments. The injected view model loads the
 * user's bank state, and this activity observes it and swaps a bankbook scanner or a bank-info
 * fragment into the container. The view model's state drives the screen, while its viewState goes
 * to the base class as events. The layout is inflated with the coordinator root as parent for its
 * layout params but is not attached.
 */
package com.dalverex.dayworkapp.presentation.user_bank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.HeaderThemedActivity
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.domain.bank.UserBankState
import com.dalverex.dayworkapp.presentation.user_bank.bankbook_scanner.BankbookScannerFragment
import com.dalverex.dayworkapp.presentation.user_bank.bankbook_state.BookBankFragment
import dagger.android.AndroidInjection
import javax.inject.Inject

class UserBankActivity : HeaderThemedActivity() {

    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory
    /**
     * The viewModels delegate is lazy, so the factory is first read when observeBankState touches
     * viewModel, after injection has set it.
     */
    private val viewModel by viewModels<UserBankViewModel> { dayWorkViewModelFactory }

    /**
     * The property's default getter would be named getContentView on the JVM and clash with the
     * overridden getContentView(), so the getter is renamed.
     */
    @get:JvmName("contentViewByLazy")
    private val contentView: View by lazy {
        LayoutInflater
            .from(this)
            .inflate(
                R.layout.activity_user_bank,
                findViewById<CoordinatorLayout>(R.id.coordinatorRoot),
                false
            )
    }

    override fun getEventLiveData(): LiveData<Outcome> = viewModel.viewState

    override fun getContentView(): View = contentView

    private fun observeBankState() {
        // Bound to the activity lifecycle; after recreation the last state is delivered again, so
        // the matching fragment is replaced once more rather than duplicated.
        viewModel.state.observe(this, Observer {
            it?.let {
                // If user is unregistered load Bankbook Scanner Fragment to upload bankbook
                // otherwise load BookBankFragment to show user Bank info
                if (it == UserBankState.Unregistered) {
                    // Only UserBankState.Unregistered shows the scanner; every other state falls
                    // to the else branch.
                    supportFragmentManager.beginTransaction()
                        .setReorderingAllowed(true)
                        // Replace whatever is in the fragment container view with this fragment
                        .replace(R.id.fragmentContainer, BankbookScannerFragment.newInstance())
                        // Complete the changes added above
                        .commit()
                } else {
                    supportFragmentManager.beginTransaction()
                        .setReorderingAllowed(true)
                        // Replace whatever is in the fragment container view with this fragment
                        .replace(R.id.fragmentContainer, BookBankFragment.newInstance())
                        // Complete the changes added above
                        .commit()
                }
            }
        })
    }

    /**
     * Injection runs before super.onCreate, and observeBankState runs after it, so the factory
     * exists before the view model is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        observeBankState()
    }
}

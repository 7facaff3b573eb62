/*
 * Lets the user request a password reset by email and shows the result in a dialog. onCreate
 * injects the view model factory, adds the email icon, starts observing the view model, then wires
 * the buttons. Submit reads the address at click time and passes it to the view model. The view
 * model reports back through successState, errorState and the viewState outcome stream, which is
 * handed to the base activity. Each success or error message opens a new dialog.
 */
package com.dalverex.dayworkapp.presentation.reset_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.resources.ViewIds
import app.resources.dialog.common.NegativeDialog
import app.resources.dialog.common.PositiveDialog
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.BaseActivity
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.getOnPrimaryColor
import com.dalverex.dayworkapp.core.theme.setOnClickWithDebounce
import com.dalverex.dayworkapp.core.theme.setDrawable as setStartDrawable
import dagger.android.AndroidInjection
import javax.inject.Inject

class ResetPasswordActivity : BaseActivity() {
    private val rootView: View by lazy {
        LayoutInflater.from(this).inflate(
            R.layout.fragment_reset_password,
            findViewById<CoordinatorLayout>(ViewIds.coordinatorRoot),
            false
        )
    }

    @Inject
    lateinit var mDayWorkViewModelFactory: DayWorkViewModelFactory

    override fun getContentView(): View = rootView

    override fun getMiddleView(): View? = null

    override fun getEndView(): View? = null

    override fun getEventLiveData(): LiveData<Outcome> =
        stateLiveData

    override fun onEndClick() {

    }

    private val stateLiveData by lazy {
        viewModel.viewState
    }

    private val viewModelHolder: ResetPasswordViewModel by lazy {
        // The provider gives back the same instance for this activity's store, so a recreated
        // activity keeps the same view model and its pending request.
        ViewModelProvider(this, mDayWorkViewModelFactory).get(ResetPasswordViewModel::class.java)
    }

    private val viewModel: ResetPasswordViewModel
        get() = viewModelHolder

    private fun bindButtons() {

        // The debounced listener is tied to disposables, so rapid taps do not send several
        // requests.
        findViewById<Button>(ViewIds.btnSubmit).setOnClickWithDebounce(disposables) {
            viewModel.submitEmail(findViewById<EditText>(ViewIds.edtEmail).text.toString())
        }

        findViewById<TextView>(ViewIds.tvCancel).setOnClickWithDebounce(disposables) {
            finish()
        }
    }

    private fun observeResults() {
        // A positive dialog opens each time a success message is posted, with that message as its
        // body.
        viewModel.successState.observe(this, Observer {
            PositiveDialog.create(
                this,
                getString(R.string.label_success),
                it
            ).show()
        })

        // A negative dialog opens each time an error message is posted.
        viewModel.errorState.observe(this, Observer {
            NegativeDialog.create(
                this,
                getString(R.string.label_failed),
                it
            ).show()
        })
    }

    private fun setupEmailIcon() {
        // The icon is sized to 20dp converted to pixels for this screen and tinted with the
        // on-primary color.
        findViewById<EditText>(ViewIds.edtEmail).setStartDrawable(
            this,
            R.drawable.ic_email_icon,
            getOnPrimaryColor(),
            resources.getDimensionPixelSize(R.dimen.size20dp)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first: viewModel and stateLiveData read the lateinit factory, and
        // touching them before inject throws UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setupEmailIcon()
        observeResults()
        bindButtons()
    }
}

/*
 * Shows the email and password sign-in screen and hands the credentials to LoginViewModel. Once
 * the view exists it styles both inputs with start icons, wires the register, forgot-password,
 * cancel and sign-in clicks, and starts observing loginState. Sign-in reads both fields and calls
 * login. Only a LoginSuccessState reaching the observer opens HomeActivity in a fresh task and
 * finishes the host activity; every other state is ignored here.
 */
package com.dalverex.dayworkapp.presentation.welcome

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.AppBarFragment
import com.dalverex.dayworkapp.core.theme.getOnPrimaryColor
import com.dalverex.dayworkapp.core.theme.hideSoftKeyboard
import com.dalverex.dayworkapp.core.theme.setOnClickWithDebounce
import com.dalverex.dayworkapp.core.theme.setDrawable as setStartDrawable
import com.dalverex.dayworkapp.presentation.home.HomeActivity
import com.dalverex.dayworkapp.presentation.reset_password.ResetPasswordActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_login_email.*

class LoginEmailFragment : AppBarFragment() {

    companion object Factory {
        fun newInstance() = LoginEmailFragment()
    }

    // Must be injected before viewModel is first read, because the lazy ViewModel lookup passes it
    // to ViewModelProvider.
    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    override val layoutResId: Int
        get() = R.layout.fragment_login_email

    override val isBackButtonHidden: Boolean
        get() = true

    // Lazy, so the ViewModel is not looked up until something first reads this property.
    override val stateLiveData by lazy { viewModel.viewState }

    // Scoped to this fragment through ViewModelProvider, so a configuration change gets the same
    // LoginViewModel back and an in-flight login keeps running.
    private val viewModel by lazy {
        ViewModelProvider(this, dayWorkViewModelFactory).get(LoginViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInputs()
        setupButtons()
        // Runs after the inputs and buttons exist; observing uses viewLifecycleOwner, which is
        // only available once the view has been created.
        observeLoginState()
    }

    private fun setupButtons() {
        tvRegister.setOnClickWithDebounce(disposables) {
            activity?.hideSoftKeyboard()
            // The click can arrive after the fragment is detached, when parentFragmentManager
            // would throw, so the transaction is skipped then.
            if (isAdded) {
                val transaction = parentFragmentManager.beginTransaction()
                // Added rather than replaced, so this screen stays under the register screen and
                // the back stack entry returns to it.
                transaction.add(R.id.fragmentContainer, RegisterEmailFragment())
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }
        // The null check skips the listener when the inflated layout has no forgot-password view.
        tvForgetPassword?.let {
            it.setOnClickWithDebounce(disposables) {
                startActivity(Intent(context, ResetPasswordActivity::class.java))
            }
        }

        tvCancel.setOnClickWithDebounce(disposables) {
            if (isAdded) {
                parentFragmentManager.popBackStack()
            }
        }

        btnSignIn.setOnClickWithDebounce(disposables) {
            activity?.hideSoftKeyboard()
            viewModel.login(edtEmail.text.toString(), edtPassword.text.toString())
        }
    }

    private fun observeLoginState() {
        viewModel.loginState.observe(viewLifecycleOwner, Observer { viewState ->
            when (viewState) {
                is LoginSuccessState -> startActivity(
                    Intent(context, HomeActivity::class.java).apply {
                        // NEW_TASK with CLEAR_TASK removes the existing task, so pressing back in
                        // Home cannot return to the login screens.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }
                ).also {
                    activity?.finish()
                }
                else -> Unit
            }
        })
    }

    private fun setupInputs() {
        val appTintColor = requireContext().getOnPrimaryColor()
        // Pixel size from the size20dp dimension, shared by both input icons.
        val sizeIcon = requireContext().resources.getDimensionPixelSize(R.dimen.size20dp)
        edtEmail.setStartDrawable(requireContext(), R.drawable.ic_email_icon, appTintColor, sizeIcon)
        edtPassword.setStartDrawable(requireContext(), R.drawable.ic_password_icon, appTintColor, sizeIcon)
    }
}

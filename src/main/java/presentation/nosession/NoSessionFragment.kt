/*
 * A fragment shown when there is no session. Its only action is a debounced button that sends the
 * user to the welcome screen.
 */
package presentation.nosession

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.lifecycle.MutableLiveData
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.AppBarFragment
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.setOnClickWithDebounce
import com.dalverex.dayworkapp.presentation.welcome.WelcomeActivity

class NoSessionFragment : AppBarFragment() {
    override val layoutResId: Int = R.layout.no_session_fragment

    override val stateLiveData: MutableLiveData<Outcome> = MutableLiveData()

    override fun showLoading(message: String?) {
    }

    override fun hideLoading() {
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWelcomeButton()
    }

    private fun setupWelcomeButton() {
        val button: Button = view!!.findViewById(ViewIds.btnNavigateToWelcome)

        // The debounced click is registered with disposables from the base fragment. NEW_TASK
        // together with CLEAR_TASK removes every activity of the current task, so the welcome
        // screen starts alone and back cannot return here. Nothing happens if the fragment is no
        // longer attached to an activity.
        button.setOnClickWithDebounce(disposables) {
            activity?.let {
                val intent = Intent(it, WelcomeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                it.startActivity(intent, null)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        fun create(): NoSessionFragment {
            return NoSessionFragment()
        }
    }
}

/*
 * Lets the user switch the app between Thai and English, giving BaseActivity the inflated layout
 * as its content and a title label as its middle view. onCreate attaches a click listener to each
 * language row, then shows a check mark on the row for the current language. Tapping the other
 * language stores it, rebuilds the application component and starts HomeActivity as the root of a
 * new task.
 */
package com.dalverex.dayworkapp.presentation.change_language

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseActivity
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.getAppLanguage
import com.dalverex.dayworkapp.core.theme.setAppLanguage
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.core.theme.triggerCreateNewAppComponent
import com.dalverex.dayworkapp.presentation.home.HomeActivity

class ChangeLanguageActivity: BaseActivity() {


    /**
     * Inflated against the coordinator root so its layout params resolve, but with attachToRoot
     * false, so it is not added to that root here; getContentView returns it.
     */
    private val rootView: View by lazy {
        LayoutInflater.from(this).inflate(
            R.layout.activity_change_language,
            findViewById<CoordinatorLayout>(ViewIds.coordinatorRoot),
            false
        )
    }

    private val labelView: TextView by lazy {
        TextView(this).apply {
            setTitleText(getString(R.string.label_change_language))
        }
    }


    override fun getEndView(): View? = null
    override fun getEventLiveData() : LiveData<Outcome>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both calls look up views by id, so the content layout must already be in place when
        // super.onCreate returns.
        setLanguageClickListeners()
        updateCheckMarks()
    }

    override fun getContentView(): View {
        return rootView
    }

    override fun getMiddleView(): View {
        return labelView
    }

    override fun onEndClick() {
        // No operation for end click
    }

    private fun setLanguageClickListeners() {
        findViewById<FrameLayout>(ViewIds.flThai).setOnClickListener {
            // Choosing the language already in use returns early, so the app is neither rebuilt
            // nor restarted.
            if (getAppLanguage() == "th") return@setOnClickListener
            setAppLanguage("th")
            application.triggerCreateNewAppComponent()
            startActivity(Intent(this, HomeActivity::class.java).apply {
                // CLEAR_TASK with NEW_TASK removes every activity in the current task, this one
                // included, so no screen from before the switch stays on the back stack.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }, null)
        }

        findViewById<FrameLayout>(ViewIds.flEnglish).setOnClickListener {
            if (getAppLanguage() == "en") return@setOnClickListener
            setAppLanguage("en")
            application.triggerCreateNewAppComponent()
            startActivity(Intent(this, HomeActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }, null)
        }
    }


    /**
     * Only "th" and "en" are matched; any other value leaves both icons as the layout sets them.
     */
    private fun updateCheckMarks() {
        when (getAppLanguage()) {
            "th" -> {
                findViewById<ImageView>(ViewIds.imvThai).setImageResource(R.drawable.ic_check_mark)
                findViewById<ImageView>(ViewIds.imvEnglish).setImageResource(R.drawable.ic_check_mark_disable)
            }

            "en" -> {
                findViewById<ImageView>(ViewIds.imvThai).setImageResource(R.drawable.ic_check_mark_disable)
                findViewById<ImageView>(ViewIds.imvEnglish).setImageResource(R.drawable.ic_check_mark)
            }
        }
    }



}

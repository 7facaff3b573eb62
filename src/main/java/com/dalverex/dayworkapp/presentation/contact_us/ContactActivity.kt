/*
 * Shows the contact screen and opens an email app, a Facebook page or a Line profile from its
 * rows. It hands BaseActivity a title TextView and a content view inflated from activity_contact.
 * After the base onCreate it gives each contact row a start icon and a tap handler. Each handler
 * builds an Intent and starts it only when some installed app can resolve it.
 */
package com.dalverex.dayworkapp.presentation.contact_us

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseActivity
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.getSecondaryColor
import com.dalverex.dayworkapp.core.theme.setDrawable as setStartDrawable
import com.dalverex.dayworkapp.core.theme.setTitleText

class ContactActivity : BaseActivity() {

    override fun getMiddleView(): View? = middleView

    override fun getEndView(): View? = headerView

    override fun getEventLiveData(): LiveData<Outcome>? = stateLiveData

    private var headerView: View? = null
    private var stateLiveData: LiveData<Outcome>? = null

    /**
     * Built on first access, so the string lookup and TextView creation wait until the base class
     * asks for the middle view.
     */
    private val middleView: TextView by lazy {
        TextView(this)
            .also {
                it.setTitleText(getString(R.string.label_more_contact_us))
            }
    }

    override fun onEndClick() {
    }

    override fun getContentView(): View = contentView

    @get:JvmName("contentViewProperty")
    private val contentView: View by lazy {
        // The coordinator is passed only so the layout's root LayoutParams resolve; attachToRoot
        // false leaves attaching the view to the base class.
        LayoutInflater
            .from(this)
            .inflate(
                R.layout.activity_contact,
                findViewById<CoordinatorLayout>(ViewIds.coordinatorRoot),
                false
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both steps look rows up with findViewById, so they rely on the content being in the
        // window once super.onCreate returns.
        bindContactIcons()
        setContactClickListeners()
    }

    private fun setContactClickListeners() {
        findViewById<TextView>(ViewIds.tvEmail).setOnClickListener {
            // EXTRA_EMAIL must be an array of addresses; the rfc822 type narrows matches to email
            // clients, and the chooser lets the user pick one each time.
            with(Intent(Intent.ACTION_SEND)) {
                putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.label_daywork_official_email)))
                type = "message/rfc822"
                // Without a resolving app the tap does nothing, which avoids
                // ActivityNotFoundException from startActivity.
                if (resolveActivity(packageManager) != null) {
                    startActivity(Intent.createChooser(this, "Choose an email client :"))
                }
            }
        }

        findViewById<TextView>(ViewIds.tvFacebook).setOnClickListener {
            with (Intent(
                Intent.ACTION_VIEW,
                Uri.parse("fb://page/${getString(R.string.label_daywork_official_facebook_id)}")
            )) {
                if (resolveActivity(packageManager) != null) {
                    startActivity(this)
                }
            }
        }

        findViewById<TextView>(ViewIds.tvLine).setOnClickListener {
            with (Intent(
                Intent.ACTION_VIEW,
                Uri.parse("line://ti/p/${getString(R.string.label_daywork_official_line)}")
            )) {
                if (resolveActivity(packageManager) != null) {
                    startActivity(this)
                }
            }
        }
    }

    private fun bindContactIcons() {
        // One pixel size from a dp resource keeps all three icons equal at any screen density.
        val size = resources.getDimensionPixelSize(R.dimen.size20dp)

        // Only the email icon is tinted with the secondary color; the Line and Facebook icons keep
        // their own colors.
        findViewById<TextView>(ViewIds.tvEmail).setStartDrawable(
            this,
            R.drawable.ic_email_icon,
            tintColor = getSecondaryColor(),
            size = size
        )

        findViewById<TextView>(ViewIds.tvLine).setStartDrawable(
            this, R.drawable.ic_line_icon_2, size = size
        )

        findViewById<TextView>(ViewIds.tvFacebook).setStartDrawable(
            this, R.drawable.ic_facebook_icon_2, size = size
        )
    }

}

/*
 * Builds the About screen for the BaseActivity frame by handing over an inflated body layout and a
 * title view. Once the base class has run onCreate, the screen fills in a version label and loads
 * the logo image with Glide. The end view and the event LiveData are exposed as they stand.
 */
package com.dalverex.dayworkapp.presentation.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseActivity
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.setTitleText

class AboutActivity : BaseActivity() {
    private var eventLiveData: LiveData<Outcome>? = null
    private var contentView: View? = null

    /**
     * Inflated against the coordinator root with attachToRoot false, so the parent only supplies
     * layout params and the base class decides where the view is attached.
     */
    private val rootView by lazy {
        LayoutInflater.from(this).inflate(
            R.layout.activity_about,
            this@AboutActivity.findViewById<CoordinatorLayout>(R.id.coordinatorRoot),
            false
        )
    }

    /**
     * Created once, on first request, and styled as a title through setTitleText.
     */
    private val titleView by lazy {
        TextView(this@AboutActivity).apply {
            setTitleText(this, getString(R.string.label_about_daywork))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val version = "Version 2.41.0 r"
        // Views are looked up only after super.onCreate, so the base class must already have
        // attached the content view; a missing id would throw on the non-null TextView type.
        findViewById<TextView>(R.id.tvVersion).text = version
        // centerInside scales the logo down to fit the image view without cropping it.
        Glide.with(this)
            .load(R.drawable.ic_logo_daywork)
            .apply(RequestOptions().centerInside())
            .into(findViewById<ImageView>(R.id.imageView3))
    }

    override fun getContentView(): View? {
        return rootView
    }

    override fun getMiddleView(): View? {
        return titleView
    }

    override fun getEndView(): View? {
        return contentView
    }

    override fun onEndClick() {

    }

    override fun getEventLiveData() = eventLiveData

}

/*
 * Settings screen: it supplies a title text view and an inflated settings layout to the base
 * activity, and after creation it wires two rows to open the language-change and about screens. It
 * has no end view and no event stream, so onEndClick has nothing to respond to.
 */
package com.dalverex.dayworkapp.presentation.setting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseActivity
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.presentation.about.AboutActivity
import com.dalverex.dayworkapp.presentation.change_language.ChangeLanguageActivity

class SettingActivity : BaseActivity() {

  override fun getContentView() : View? = inflatedRoot
  override fun getMiddleView(): View = titleView
  private val titleView: View by lazy{

    TextView(this).apply {
      setTitleText(getString(R.string.label_nav_menu_setting))
    }
  }
  override fun getEventLiveData(): LiveData<Outcome>? = null


  override fun getEndView(): View? = null


  /**
   * Looks the rows up in the activity's view tree, so it must run once the layout is in place;
   * onCreate calls it after super.onCreate.
   */
  private fun setClickListeners() {
    findViewById<FrameLayout>(ViewIds.flChangeLanguage).setOnClickListener {
      startActivity(Intent(this, ChangeLanguageActivity::class.java))
    }
    findViewById<FrameLayout>(ViewIds.flAbout).setOnClickListener {
      startActivity(Intent(this, AboutActivity::class.java))
    }
  }

  override fun onEndClick() {
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setClickListeners()
  }
  /**
   * The coordinator root is passed only as the parent for layout parameters, because attachToRoot
   * is false.
   */
  private val inflatedRoot: View by lazy {
    LayoutInflater.from(this).inflate(
      R.layout.activity_setting,
      findViewById<CoordinatorLayout>(ViewIds.coordinatorRoot), false
    )
  }


}

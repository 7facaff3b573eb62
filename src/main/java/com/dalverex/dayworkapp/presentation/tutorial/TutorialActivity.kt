/*
 * Hosts an onboarding pager of six pages: five built from title and drawable pairs, then a coins
 * page, with dots, previous and next buttons and a skip link. The content and title views are
 * built lazily and handed to BaseActivity through getContentView and getMiddleView. The pager is
 * set up before the listeners. Button clicks and onPageSelected keep currentPage in step with the
 * pager, and updateNavigation derives the button states from the selected position. Pressing next
 * on the last page, or skip on any page, opens WelcomeActivity and finishes this activity.
 */
package com.dalverex.dayworkapp.presentation.tutorial

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseActivity
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.presentation.welcome.WelcomeActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentStatePagerAdapter
import kotlinx.android.synthetic.main.activity_appbar_layout.flBack
import kotlinx.android.synthetic.main.activity_tutorial.*
import kotlinx.android.synthetic.main.fragment_tutorial.*
import timber.log.Timber

class TutorialActivity : BaseActivity() {

    /**
     * The coordinator root only supplies layout params. Because attachToRoot is false, the view is
     * not added to that parent here.
     */
    private val rootViewLazy: Lazy<View> = lazy {
        LayoutInflater.from(this).inflate(
            R.layout.activity_tutorial,
            findViewById<CoordinatorLayout>(R.id.coordinatorRoot),
            false
        )
    }

    private val titleViewLazy: Lazy<TextView> = lazy {
        TextView(this).apply {
            setTitleText(getString(R.string.label_tutorial))
        }
    }

    private val pageLiveData: LiveData<Outcome> = MutableLiveData<Outcome>()

    /**
     * The sixth pair (-1, -1) pads the list so pageCount covers the coins page. getItem never
     * passes it to TutorialPageFragment.
     */
    private val pages =
        listOf(
            Pair(R.string.label_tutorial_title_1, R.drawable.ic_tutorial_1),
            Pair(R.string.label_tutorial_title_2, R.drawable.ic_tutorial_2),
            Pair(R.string.label_tutorial_title_3, R.drawable.ic_tutorial_3),
            Pair(R.string.label_tutorial_title_4, R.drawable.ic_tutorial_4),
            Pair(R.string.label_tutorial_title_5, R.drawable.ic_tutorial_5),
            Pair(-1, -1)
        )

    private val pageCount = pages.size
    /**
     * Stays in 0 to pageCount - 1, except that the final next click raises it to pageCount just
     * before finishing.
     */
    private var currentPage = 0

    // Behavior 1: only the current fragment is resumed.
    private val pagerAdapter =
        object : FragmentStatePagerAdapter(supportFragmentManager, 1) {
            override fun getCount(): Int = pageCount

            override fun getItem(position: Int): Fragment =
                when {
                    // Example: with six pages, positions 0 to 4 use pages[0] to pages[4], and
                    // position 5 gets the coins fragment.
                    position < pageCount - 1 -> TutorialPageFragment.newInstance(pages[position])
                    else -> CoinsTutorialFragment.newInstance()
                }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewPager()
        setupListeners()
    }

    override fun onEndClick() {}

    override fun getContentView(): View = rootViewLazy.value

    override fun getMiddleView(): View = titleViewLazy.value

    override fun getEndView(): View? = null

    private fun updateNavigation(position: Int) {
        btnPrevious.isEnabled = (position != 0)

        when (position) {
            // At index 5 the next button shows the start label. Because onPageSelected calls this
            // method, swiping updates the labels too.
            pageCount - 1 -> {
                btnNext.text = getString(R.string.label_start_using)
            }
            else -> btnNext.text = getString(R.string.label_next)
        }
    }

    private fun setupListeners() {
        // INVISIBLE keeps the back button's layout space, and the listener is cleared so it cannot
        // be clicked.
        if (intent?.getBooleanExtra(SHOULD_HIDE_BACK_BUTTON_TAG, false) == true) {
            flBack.visibility = View.INVISIBLE
            flBack.setOnClickListener(null)
        }

        btnPrevious.setOnClickListener {
            if (currentPage - 1 >= 0) {
                --currentPage
                vp.setCurrentItem(currentPage, true)
            }
        }

        btnNext.setOnClickListener {
            // Example: on page 4, newPosition is 5, which is within range, so the pager moves. On
            // page 5, newPosition equals pageCount (6), so WelcomeActivity opens instead.
            // onPageSelected later sets currentPage to the same value.
            val newPosition = currentPage + 1
            when {
                newPosition <= pageCount - 1 -> {
                    ++currentPage
                    vp.setCurrentItem(currentPage, true)
                }

                newPosition == pageCount -> {
                    currentPage += 1
                    // With CLEAR_TOP and SINGLE_TOP, an existing WelcomeActivity in the task is
                    // reused and the activities above it are removed, rather than a new copy being
                    // stacked.
                    startActivity(Intent(this, WelcomeActivity::class.java).apply {
                        flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    })
                    finishAfterTransition()
                }
            }
        }

        tvSkip.setOnClickListener {
            startActivity(Intent(this, WelcomeActivity::class.java).apply {
                flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            })
            finishAfterTransition()
        }

        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                Timber.d("onPageSelected: $position")
                // Keeps the button handlers stepping from the page reached by swiping, not only by
                // clicks.
                currentPage = position
                updateNavigation(position)
            }
        })
    }

    private fun setupViewPager() {
        // These are the states for page 0. btnPrevious changes afterwards only through
        // updateNavigation.
        btnNext.isEnabled = true
        btnPrevious.isEnabled = false

        vp.adapter = pagerAdapter
        // The only registered child is tvTutorial at scale 2, so on a page halfway off screen it
        // is shifted by a quarter of the page width.
        vp.setPageTransformer(false,
            PageTransformer()
                .setScale(R.id.tvTutorial, 2f))

        dots.setViewPager(vp)
    }

    class CoinsTutorialFragment : Fragment() {

        companion object {
            fun newInstance() = CoinsTutorialFragment()
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? = inflater.inflate(R.layout.fragment_coins_tutorial, container, false)
    }

    class TutorialPageFragment : androidx.fragment.app.Fragment() {
        companion object {
            /**
             * The resource ids go into arguments so that FragmentStatePagerAdapter can recreate
             * the fragment with the same page.
             */
            fun newInstance(pageDetail: Pair<Int, Int>) =
                TutorialPageFragment().apply {
                    val b = Bundle().apply {
                        putInt(TITLE_RESOURCE_ID_TAG, pageDetail.first)
                        putInt(IMAGE_RESOURCE_ID_TAG, pageDetail.second)
                    }
                    arguments = b
                }
        }

        private var title: String? = null
        private var icon: Drawable? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            // An id of -1 gives a newline as the title, and missing arguments give an empty
            // string.
            title =
                arguments?.getInt(TITLE_RESOURCE_ID_TAG, -1)?.let { if (it != -1) getString(it) else "\n" }
                    ?: ""

            val imageResourceId = arguments?.getInt(IMAGE_RESOURCE_ID_TAG, -1) ?: -1
            // The icon stays null when the fragment has no context.
            icon = context?.let { AppCompatResources.getDrawable(it, imageResourceId) }
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? =
            inflater.inflate(R.layout.fragment_tutorial, container, false)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // The views are filled here because the synthetic tvTutorial and imvTutorial resolve
            // through the fragment's view, which exists only after onCreateView.
            updateViews()
        }

        private fun updateViews() {
            tvTutorial.text = title
            imvTutorial.setImageDrawable(icon)
        }
    }

    override fun getEventLiveData(): LiveData<Outcome> = pageLiveData
}

private const val TITLE_RESOURCE_ID_TAG = "titleResourceId"
private const val IMAGE_RESOURCE_ID_TAG = "imageResourceId"
private const val SHOULD_HIDE_BACK_BUTTON_TAG = "SHOULD_HIDE_BACK_BUTTON_TAG"

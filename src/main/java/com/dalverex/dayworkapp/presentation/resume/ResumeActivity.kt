/*
 * Hosts the resume screens in one fragment container, opened through start or createIntent, which
 * put a Mode and an optional page number into the intent extras. On a fresh create,
 * showInitialFragment reads those extras back. Register mode always begins with the work
 * experience page. Edit mode maps the page number through Page.fromValue to one of eleven
 * fragments. Each initial fragment gets default enter and exit transitions and replaces the
 * contents of fragmentContainer. Back presses go through the interceptor returned to the base
 * activity, which reads the same mode extra.
 */
package com.dalverex.dayworkapp.presentation.resume

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseActivity
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.setDefaultEnterTransition
import com.dalverex.dayworkapp.core.theme.setDefaultExitTransition
import com.dalverex.dayworkapp.presentation.resume.certificate.ResumeCertificateFragment
import com.dalverex.dayworkapp.presentation.resume.conclusion.ResumeConclusionFragment
import com.dalverex.dayworkapp.presentation.resume.converter.MoreInfoFragment as ConverterFragment
import com.dalverex.dayworkapp.presentation.resume.di.factory.WorkExperienceFragment
import com.dalverex.dayworkapp.presentation.resume.district.ResumeDistrictFragment
import com.dalverex.dayworkapp.presentation.resume.education.EducationFragment
import com.dalverex.dayworkapp.presentation.resume.jobinterest.JobInterestFragment
import com.dalverex.dayworkapp.presentation.resume.language.ResumeLanguageFragment
import com.dalverex.dayworkapp.presentation.resume.media.MediaFragment
import com.dalverex.dayworkapp.presentation.resume.skill.SkillFragment
import com.dalverex.dayworkapp.presentation.resume.usercharacter.UserCharacterFragment
import dagger.android.AndroidInjection

class ResumeActivity : BaseActivity() {

    companion object {

        /**
         * The mode travels as a Serializable enum under the first key, and the page travels as its
         * Int value under the second.
         */
        private const val MODE_INTENT_TAG = "MODE_INTENT_TAG"
        private const val PAGE_INTENT_TAG = "PAGE_INTENT_TAG"

        fun start(context: Context,
                  mode: Mode = Mode.Edit,
                  page: Page = Page.FirstPage) {
            // With no arguments given, the screen opens in edit mode on the work experience page.
            context.startActivity(createIntent(context, mode, page))
        }

        fun createIntent(context: Context,
                         mode: Mode,
                         page: Page?): Intent {
            return Intent(context, ResumeActivity::class.java).apply {
                putExtra(MODE_INTENT_TAG, mode)
                // A null page leaves the extra out, so readPage falls back to EleventhPage, the
                // conclusion screen.
                page?.apply {
                    putExtra(PAGE_INTENT_TAG, value)
                }
            }
        }

        enum class Mode {
            Register,
            Edit
        }
    }

    /**
     * Each page carries a one-based number so that it can be stored as an Int extra, and the
     * sealed hierarchy limits the choices to these eleven objects.
     */
    sealed class Page private constructor(val value: Int) {

        object FirstPage : Page(1)

        object SecondPage : Page(2)

        object ThirdPage : Page(3)

        object FourthPage : Page(4)

        object FifthPage : Page(5)

        object SixthPage : Page(6)

        object SeventhPage : Page(7)

        object EighthPage : Page(8)

        object NinthPage : Page(9)

        object TenthPage : Page(10)

        object EleventhPage : Page(11)

        companion object {

            /**
             * Only 1 to 10 match a named branch; every other number, for example 0, 11 or -5,
             * resolves to EleventhPage.
             */
            fun fromValue(value: Int) : Page {
                return when(value) {
                    FirstPage.value -> FirstPage
                    SecondPage.value -> SecondPage
                    ThirdPage.value -> ThirdPage
                    FourthPage.value -> FourthPage
                    FifthPage.value -> FifthPage
                    SixthPage.value -> SixthPage
                    SeventhPage.value -> SeventhPage
                    EighthPage.value -> EighthPage
                    NinthPage.value -> NinthPage
                    TenthPage.value -> TenthPage
                    else -> EleventhPage
                }
            }
        }
    }

    override fun getEventLiveData(): LiveData<Outcome>? = null

    /**
     * The layout is inflated once, on first access; attachToRoot is false, so the coordinator,
     * when found, only supplies layout parameters and nothing is added to it here.
     */
    private val rootView: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.activity_resume,
                findViewById<CoordinatorLayout>(R.id.coordinatorRoot),
                false)
    }

    // Register mode consumes back presses and steps back through the flow; edit mode leaves them unhandled.
    private val backPressHandler = {
        when (readMode()) {
            Mode.Register -> {
                when {
                    // With an empty back stack nothing is popped, yet the branch still returns
                    // true, so the press is swallowed on the first page.
                    supportFragmentManager.backStackEntryCount == 0 -> {
                        timber.log.Timber.d("User can't go up anymore, this is the first page of Resume registration flow!")
                    }
                    else -> supportFragmentManager.popBackStackImmediate()
                }
                true
            }
            // Returning false reports the press as unhandled to the caller of the interceptor.
            Mode.Edit -> false
        }
    }

    override fun getBackPressedInterceptor(): (() -> Boolean) = backPressHandler

    private fun readMode(): Mode {
        // Intents from createIntent always carry a mode; without the extra, the cast of null to
        // the non-null Mode throws.
        return intent.getSerializableExtra(MODE_INTENT_TAG) as Mode
    }

    private fun readPage(): Page {
        // If the page extra is missing, the default of 11 selects the conclusion page.
        return Page.fromValue(intent.getIntExtra(PAGE_INTENT_TAG, Page.EleventhPage.value))
    }

    private fun createPageFragment(): Fragment {
        // The when is exhaustive over the sealed Page objects, so adding a page without a branch
        // here stops compilation.
        return when(readPage()) {
            Page.FirstPage -> WorkExperienceFragment.newInstance()
            Page.SecondPage -> SkillFragment.newInstance()
            Page.ThirdPage -> ResumeLanguageFragment.newInstance()
            Page.FourthPage -> EducationFragment.newInstance()
            Page.FifthPage -> JobInterestFragment.newInstance()
            Page.SixthPage -> MediaFragment.newInstance()
            Page.SeventhPage -> UserCharacterFragment.newInstance()
            Page.EighthPage -> ResumeDistrictFragment.newInstance()
            Page.NinthPage -> ConverterFragment.newInstance()
            Page.TenthPage -> ResumeCertificateFragment.newInstance()
            Page.EleventhPage -> ResumeConclusionFragment.newInstance()
        }
    }

    private fun showInitialFragment() {
        when(readMode()) {
            // Register mode ignores the page extra and always starts at work experience.
            Mode.Register -> supportFragmentManager.beginTransaction().run {
                val fragment = WorkExperienceFragment.newInstance()
                // This lets the fragment manager optimise the operations inside this transaction
                // together.
                setReorderingAllowed(true)
                fragment.setDefaultEnterTransition()
                fragment.setDefaultExitTransition()
                // The fragment is not added to the back stack, so the first page leaves
                // backEntryCount at 0, which the back handler relies on.
                replace(R.id.fragmentContainer, fragment)
                commit()
            }
            Mode.Edit -> supportFragmentManager.beginTransaction().run {
                val fragment = createPageFragment()
                setReorderingAllowed(true)
                fragment.setDefaultEnterTransition()
                fragment.setDefaultExitTransition()
                replace(R.id.fragmentContainer, fragment)
                // Only the district page is made the primary navigation fragment, so its child
                // fragment manager receives back-stack pops first.
                if (fragment is ResumeDistrictFragment) {
                    setPrimaryNavigationFragment(fragment)
                }
                commit()
            }
        }
    }

    override fun getContentView() = rootView

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are ready when the base
        // class's onCreate executes.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // This runs only on a fresh create, so a page restored after recreation is kept.
        if (savedInstanceState == null) {
            showInitialFragment()
        }
    }
}

/*
 * Shared base for the resume step screens: each subclass names its page, and this class colors the
 * app bar, sets up the bottom button for register or edit mode, and moves on to another step.
 * Navigation goes through commitCurrentPage, which builds the fragment that follows page, or
 * showPage, which builds one for a given page. Both replace the fragment container, add an unnamed
 * back stack entry and attach the default enter and exit transitions. In the new step, onAttach
 * either waits for that enter transition to end or goes straight to waiting for a view lifecycle
 * owner, and then onTransitionDone runs.
 */
package com.dalverex.dayworkapp.presentation.resume.custom

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.AppBarFragment
import com.dalverex.dayworkapp.core.theme.getSecondaryColor
import com.dalverex.dayworkapp.core.theme.getSurfaceColor
import com.dalverex.dayworkapp.core.theme.setDefaultEnterTransition
import com.dalverex.dayworkapp.core.theme.setDefaultExitTransition
import com.dalverex.dayworkapp.presentation.resume.ResumeActivity.Companion.Mode
import com.dalverex.dayworkapp.presentation.resume.ResumeActivity.Page
import com.dalverex.dayworkapp.presentation.resume.conclusion.ResumeConclusionFragment
import com.dalverex.dayworkapp.presentation.resume.certificate.ResumeCertificateFragment
import com.dalverex.dayworkapp.presentation.resume.converter.MoreInfoFragment as ConverterFragment
import com.dalverex.dayworkapp.presentation.resume.di.factory.WorkExperienceFragment
import com.dalverex.dayworkapp.presentation.resume.district.ResumeDistrictFragment
import com.dalverex.dayworkapp.presentation.resume.education.EducationFragment
import com.dalverex.dayworkapp.presentation.resume.jobinterest.JobInterestFragment
import com.dalverex.dayworkapp.presentation.resume.language.ResumeLanguageFragment
import com.dalverex.dayworkapp.presentation.resume.media.MediaFragment
import com.dalverex.dayworkapp.presentation.resume.skill.SkillFragment
import com.dalverex.dayworkapp.presentation.resume.usercharacter.UserCharacterFragment
import app.resources.ViewIds
import androidx.transition.Transition

abstract class ResumeStepFragment : AppBarFragment() {

    /**
     * Set by each subclass; it picks the fragment commitCurrentPage builds and how onViewCreated
     * labels the bottom button.
     */
    abstract val page: Page


    /**
     * Read only through isEndEnabled, so the app bar's end state follows this flag.
     */
    private var backPressed: Boolean = false
    /**
     * Hook for subclasses, called once a view lifecycle owner exists after the enter transition
     * or, on pages that skip the transition, after attach; the default does nothing.
     */
    open val onTransitionDone: () -> Unit = {}
    /**
     * Lazy, so the same instance is added in onAttach and later removed in waitForViewReady, since
     * removal matches this exact listener.
     */
    private val transitionListener by lazy {
        object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {}

            override fun onTransitionCancel(transition: Transition) {}

            override fun onTransitionPause(transition: Transition) {}

            override fun onTransitionResume(transition: Transition) {}

            /**
             * Only the end matters here; a cancelled transition never starts the wait.
             */
            override fun onTransitionEnd(transition: Transition) {
                waitForViewReady()
            }
        }
    }

    /**
     * A missing extra yields null, and casting null to the non-null Mode throws, so the hosting
     * activity must put it in the intent.
     */
    val mode: Mode
        get() = requireActivity().intent.getSerializableExtra("MODE_INTENT_TAG") as Mode

    // Runs onTransitionDone once the view lifecycle owner is available.
    private fun waitForViewReady() {
        // At attach time the LiveData still holds null, so the callback waits until the view is
        // created; it fires again for each later non-null owner the LiveData posts.
        viewLifecycleOwnerLiveData.observeForever(object : Observer<LifecycleOwner?> {
            override fun onChanged(value: LifecycleOwner?) {
                if (value != null) {
                    (enterTransition as? Transition)?.removeListener(transitionListener)
                    onTransitionDone()
                }
            }
        })
    }

    // Builds the fragment of the step that follows this page; the last page wraps to the first.
    private fun createCurrentFragment(): Fragment {
        // Each page maps to one step fragment; for example, a FirstPage step builds SkillFragment
        // and an EleventhPage step builds WorkExperienceFragment.
        return when (page) {
            Page.FirstPage -> SkillFragment.newInstance()
            Page.SecondPage -> ResumeLanguageFragment.newInstance()
            Page.ThirdPage -> EducationFragment.newInstance()
            Page.FourthPage -> JobInterestFragment.newInstance()
            Page.FifthPage -> MediaFragment.newInstance()
            Page.SixthPage -> UserCharacterFragment.newInstance()
            Page.SeventhPage -> ResumeDistrictFragment.newInstance()
            Page.EighthPage -> ResumeCertificateFragment.newInstance()
            Page.TenthPage -> ConverterFragment.newInstance()
            Page.NinthPage -> ResumeConclusionFragment.newInstance()
            Page.EleventhPage -> WorkExperienceFragment.newInstance()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // These pages do not wait on their enter transition. In every other case the listener goes
        // on the enter transition set by commitCurrentPage or showPage; if that transition is
        // absent or not an androidx Transition, nothing is added and onTransitionDone does not
        // run.
        if (mode == Mode.Register && page == Page.FirstPage) {
            waitForViewReady()
        } else if (mode == Mode.Edit && arrayOf(Page.EleventhPage, Page.TenthPage).contains(page)) {
            waitForViewReady()
        } else if (parentFragmentManager.backStackEntryCount == 0) {
            // The page the activity opens with is added before its container is on screen, where
            // the fragment manager runs no enter transition, so no transition end would come.
            waitForViewReady()
        } else {
            (enterTransition as? Transition)?.addListener(transitionListener)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Header background and home icon tint come from the theme helpers each time the view is
        // created.
        requireView().findViewById<AppBarLayout>(ViewIds.flHeader)
            .setBackgroundColor(getSurfaceColor(requireContext()))

        ImageViewCompat.setImageTintList(
            requireView().findViewById<ImageView>(ViewIds.imvHome),
            ColorStateList.valueOf(getSecondaryColor(requireContext()))
        )

        // These lookups expect the layout to contain the views; flEnd is the only one handled as
        // optional.
        val btnNavigate: Button = view.findViewById(R.id.btnNavigate)
        val llBottom: View = view.findViewById(R.id.llBottom)

        when (mode) {
            Mode.Register -> {
                // In register mode the first step has nothing to go back to, so back is hidden
                // while the back stack is empty.
                requireView().findViewById<FrameLayout>(ViewIds.flBack).visibility =
                    if (parentFragmentManager.backStackEntryCount == 0) View.GONE else View.VISIBLE
                // EleventhPage is the last register step and gets the start-using label; every
                // other step says next.
                btnNavigate.text = if (page == Page.EleventhPage) getString(R.string.label_start_using_daywork)
                else getString(R.string.label_next)
                requireView().findViewById<FrameLayout>(ViewIds.flEnd)?.visibility = View.VISIBLE
            }
            Mode.Edit -> {
                requireView().findViewById<FrameLayout>(ViewIds.flBack).visibility = View.VISIBLE
                // In edit mode EleventhPage shows no bottom bar, and every other page saves
                // instead of advancing.
                if (page == Page.EleventhPage) {
                    llBottom.visibility = View.GONE
                } else {
                    llBottom.visibility = View.VISIBLE
                    btnNavigate.text = getString(R.string.label_save)
                }
                requireView().findViewById<FrameLayout>(ViewIds.flEnd)?.visibility = View.GONE
            }
        }
    }

    fun commitCurrentPage() {
        val currentFragment = createCurrentFragment()
        parentFragmentManager.beginTransaction().apply {
            // Transitions are set before commit so the new fragment's onAttach can find its enter
            // transition.
            setReorderingAllowed(true)
            currentFragment.setDefaultEnterTransition()
            currentFragment.setDefaultExitTransition()
            replace(R.id.fragmentContainer, currentFragment)
            addToBackStack(null)
            // As primary navigation fragment, the district step's child fragment manager handles
            // back presses first.
            if (currentFragment is ResumeDistrictFragment) {
                setPrimaryNavigationFragment(currentFragment)
            }
        }.commit()
    }

    /**
     * Example: showPage(SecondPage) builds the same SkillFragment that commitCurrentPage builds
     * from a FirstPage step, so the argument numbers pages differently from createCurrentFragment.
     */
    fun showPage(page: Page) {
        val currentFragment = when (page) {
            Page.FirstPage -> WorkExperienceFragment.newInstance()
            Page.SecondPage -> SkillFragment.newInstance()
            Page.ThirdPage -> ResumeLanguageFragment.newInstance()
            Page.FourthPage -> EducationFragment.newInstance()
            Page.FifthPage -> JobInterestFragment.newInstance()
            Page.SixthPage -> MediaFragment.newInstance()
            Page.SeventhPage -> UserCharacterFragment.newInstance()
            Page.EighthPage -> ResumeDistrictFragment.newInstance()
            Page.TenthPage -> ResumeCertificateFragment.newInstance()
            Page.NinthPage -> ConverterFragment.newInstance()
            Page.EleventhPage -> ResumeConclusionFragment.newInstance()
        }
        // Same transaction as commitCurrentPage, so back navigation and transitions behave the
        // same for both.
        parentFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            currentFragment.setDefaultEnterTransition()
            currentFragment.setDefaultExitTransition()
            replace(R.id.fragmentContainer, currentFragment)
            addToBackStack(null)
            if (currentFragment is ResumeDistrictFragment) {
                setPrimaryNavigationFragment(currentFragment)
            }
        }.commit()
    }

    override val isEndEnabled: Boolean
        get() = backPressed
}

/*
 * Dagger subcomponent that injects a SkillFragment's members through its inject method.
 */
package com.dalverex.dayworkapp.presentation.resume.di;

import com.dalverex.dayworkapp.presentation.resume.skill.SkillFragment;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface SkillFragmentSubcomponent extends AndroidInjector<SkillFragment> {

    /**
     * The factory's create builds the injector for one SkillFragment.
     */
    @Subcomponent.Factory

    interface Factory extends AndroidInjector.Factory<SkillFragment> {
    }
}

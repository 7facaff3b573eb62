package com.dalverex.dayworkapp.presentation.resume.di;

import com.dalverex.dayworkapp.presentation.resume.skill.SkillFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of SkillFragment; its Factory builds one injector per fragment.
 */
public interface SkillFragmentSubcomponent extends AndroidInjector<SkillFragment> {

    interface Factory extends AndroidInjector.Factory<SkillFragment> {
    }
}

package com.dalverex.dayworkapp.presentation.resume.skill;

import dagger.internal.Factory;

/**
 * Binding for SkillResumeMapper; the class holds no state, so a single shared factory is enough.
 */
public final class EditFactory implements Factory<SkillResumeMapper> {
    /**
     * Lazy holder gives a thread-safe singleton that is created on first use.
     */
    private static final class InstanceHolder {
        private static final EditFactory INSTANCE = new EditFactory();
    }

    public static EditFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static SkillResumeMapper newInstance() {
        return new SkillResumeMapper();
    }

    @Override
    public SkillResumeMapper get() {
        return newInstance();
    }
}

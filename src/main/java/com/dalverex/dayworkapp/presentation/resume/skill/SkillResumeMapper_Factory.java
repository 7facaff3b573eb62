/*
 * Supplies SkillResumeMapper, which needs no dependencies. create returns the one factory held in
 * InstanceHolder, while get and newInstance still build a new mapper per call.
 */
package com.dalverex.dayworkapp.presentation.resume.skill;

import dagger.internal.Factory;

/**
 * Binding for SkillResumeMapper; the class holds no state, so a single shared factory is enough.
 */
public final class SkillResumeMapper_Factory implements Factory<SkillResumeMapper> {
    /**
     * Lazy holder gives a thread-safe singleton that is created on first use.
     */
    private static final class InstanceHolder {
        private static final SkillResumeMapper_Factory INSTANCE = new SkillResumeMapper_Factory();
    }

    public static SkillResumeMapper_Factory create() {
        // Every caller of create shares this factory, but not the mappers it makes.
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

package com.dalverex.dayworkapp.presentation.resume.conclusion;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Wraps a ResumePageTypeMapper, taken from the provider on each get call, in a new
 * EntityToViewConclusionEditMapper.
 */
public final class ResumeViewFactory implements Factory<EntityToViewConclusionEditMapper> {

    private final Provider<ResumePageTypeMapper> viewProvider;

    public ResumeViewFactory(Provider<ResumePageTypeMapper> viewProvider) {
        this.viewProvider = viewProvider;
    }


    public static ResumeViewFactory create(Provider<ResumePageTypeMapper> viewProvider) {
        return new ResumeViewFactory(viewProvider);
    }

    /**
     * Returns a new mapper on every call; nothing here is cached.
     */
    public static EntityToViewConclusionEditMapper newInstance(ResumePageTypeMapper conclusionMapper) {
        return new EntityToViewConclusionEditMapper(conclusionMapper);
    }

    @Override
    public EntityToViewConclusionEditMapper get() {
        return newInstance(viewProvider.get());
    }
}

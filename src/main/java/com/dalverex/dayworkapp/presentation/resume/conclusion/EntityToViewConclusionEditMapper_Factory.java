/*
 * Produces EntityToViewConclusionEditMapper instances for the dependency graph. Each one is built
 * around a ResumePageTypeMapper that is pulled from the stored provider at call time. The
 * constructor and create only keep the provider. get resolves it and passes the result to
 * newInstance, which calls the mapper constructor.
 */
package com.dalverex.dayworkapp.presentation.resume.conclusion;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Wraps a ResumePageTypeMapper, taken from the provider on each get call, in a new
 * EntityToViewConclusionEditMapper.
 */
public final class EntityToViewConclusionEditMapper_Factory implements Factory<EntityToViewConclusionEditMapper> {

    /**
     * Held unresolved, so its get runs once for each factory get call.
     */
    private final Provider<ResumePageTypeMapper> viewProvider;

    public EntityToViewConclusionEditMapper_Factory(Provider<ResumePageTypeMapper> viewProvider) {
        this.viewProvider = viewProvider;
    }


    public static EntityToViewConclusionEditMapper_Factory create(Provider<ResumePageTypeMapper> viewProvider) {
        return new EntityToViewConclusionEditMapper_Factory(viewProvider);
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

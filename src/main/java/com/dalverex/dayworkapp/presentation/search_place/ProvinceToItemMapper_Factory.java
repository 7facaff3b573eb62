/*
 * Gives out ProvinceToItemMapper objects through one shared factory object held in a nested holder
 * class; get delegates to newInstance, which calls the no-argument mapper constructor, so the
 * factory is shared but the mappers are not.
 */
package com.dalverex.dayworkapp.presentation.search_place;

/**
 * Stateless factory for ProvinceToItemMapper, shared through a lazily created singleton.
 */
@SuppressWarnings("unused")
public final class ProvinceToItemMapper_Factory implements dagger.internal.Factory<ProvinceToItemMapper> {

    /**
     * Class initialisation runs once, on the first getInstance call, and is thread-safe by JVM
     * rules.
     */
    private static final class InstanceHolder {
        private static final ProvinceToItemMapper_Factory instance = new ProvinceToItemMapper_Factory();
    }

    /**
     * Returns the same factory object on every call, because the holder's field is final and set
     * only once.
     */
    public static ProvinceToItemMapper_Factory create() {
        return InstanceHolder.instance;
    }

    public static ProvinceToItemMapper newInstance() {
        return new ProvinceToItemMapper();
    }

    /**
     * Each call still returns a new mapper instance.
     */
    @Override
    public ProvinceToItemMapper get() {
        return newInstance();
    }
}

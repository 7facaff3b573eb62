/*
 * Supplies AddressItemMapper objects: create always hands back the same factory from
 * InstanceHolder, while get and newInstance call the no-argument constructor every time.
 */
package com.dalverex.dayworkapp.presentation.id_card.search_address;

import dagger.internal.Factory;

/**
 * Dagger factory for AddressItemMapper, which has no dependencies. The factory itself is one
 * shared instance, but each get returns a new mapper.
 */
public final class AddressItemMapper_Factory implements Factory<AddressItemMapper> {
    @Override
    public AddressItemMapper get() {
        return newInstance();
    }

    /**
     * Repeated calls return the identical factory, because InstanceHolder.INSTANCE is assigned
     * only once, when that nested class is initialized.
     */
    public static AddressItemMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AddressItemMapper newInstance() {
        return new AddressItemMapper();
    }

    /**
     * Holder class so the single factory is created lazily and thread-safely on first create call.
     */
    private static final class InstanceHolder {
        private static final AddressItemMapper_Factory INSTANCE = new AddressItemMapper_Factory();
    }
}

/*
 * Assigns the three dependencies of IdCardManagerFragment, a navigator, a view-model factory and
 * an address mapper, each by a direct field write. Because injectMembers always throws
 * UnsupportedOperationException, the caller must run all three static methods itself, in any
 * order, before the fragment reads those fields.
 */
package com.dalverex.dayworkapp.presentation.id_card.certificate;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import com.dalverex.dayworkapp.presentation.id_card.IDCardPresenter;

import dagger.MembersInjector;

/**
 * Sets the injected fields of IdCardManagerFragment one at a time; the component calls the static
 * methods rather than injectMembers.
 */
public final class IdCardManagerFragment_MembersInjector implements MembersInjector<IdCardManagerFragment> {
    // Members are set through the static inject methods.
    @Override
    public void injectMembers(IdCardManagerFragment instance) {
        // Whole-object injection is not supported here; callers must use the static inject methods
        // below.
        throw new UnsupportedOperationException();
    }

    /**
     * Writes straight to the field, so the field must stay non-private and in the same package.
     */
    public static void injectIdCardNavigator(IdCardManagerFragment instance, IDCardPresenter router) {
        instance.idCardNavigator = router;
    }

    /**
     * Stores the factory the fragment uses for its view models; like the other setters it does no
     * null check, so a null argument is stored as is and a second call replaces the first value.
     */
    public static void injectDayWorkViewModelFactory(IdCardManagerFragment instance, DayWorkViewModelFactory config) {
        instance.dayWorkViewModelFactory = config;
    }

    public static void injectEntityToViewIDCardAddressMapper(IdCardManagerFragment instance, AddressFormMapper presenter) {
        instance.entityToViewIDCardAddressMapper = presenter;
    }
}

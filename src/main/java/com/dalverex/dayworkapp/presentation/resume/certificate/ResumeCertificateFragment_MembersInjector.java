/*
 * Holds static setters that the dependency component calls to fill two fields of
 * ResumeCertificateFragment: its DayWorkViewModelFactory and its FireBaseUserProvider. Each setter
 * is a single assignment, and the two are independent, so they can run in either order.
 */
package com.dalverex.dayworkapp.presentation.resume.certificate;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import com.dalverex.dayworkapp.domain.user.FireBaseUserProvider;

/**
 * Static setters that write straight into fields of ResumeCertificateFragment, so those fields
 * must stay visible to this package.
 */
public final class ResumeCertificateFragment_MembersInjector implements dagger.MembersInjector<ResumeCertificateFragment> {

    @Override
    public void injectMembers(ResumeCertificateFragment instance) {
        // the generated component sets each field through the static inject methods
    }

    /**
     * Overwrites the fragment's view model factory without checking it first.
     */
    public static void injectDayWorkViewModelFactory(ResumeCertificateFragment instance, DayWorkViewModelFactory coreDependency) {
        instance.dayWorkViewModelFactory = coreDependency;
    }

    /**
     * Replaces any FireBaseUserProvider already on the fragment, and a null argument is stored as
     * null.
     */
    public static void injectFireBaseUserProvider(ResumeCertificateFragment instance, FireBaseUserProvider userSession) {
        instance.fireBaseUserProvider = userSession;
    }
}

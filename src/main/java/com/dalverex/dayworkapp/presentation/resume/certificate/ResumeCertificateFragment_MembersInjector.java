package com.dalverex.dayworkapp.presentation.resume.certificate;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import com.dalverex.dayworkapp.domain.user.FireBaseUserProvider;

/**
 * Static setters that write straight into fields of ResumeCertificateFragment, so those fields
 * must stay visible to this package.
 */
public final class ResumeCertificateFragment_MembersInjector implements dagger.MembersInjector<ResumeCertificateFragment> {

    /**
     * Overwrites the fragment's view model factory without checking it first.
     */
    public static void injectCoreDependency(ResumeCertificateFragment instance, DayWorkViewModelFactory coreDependency) {
        instance.dayWorkViewModelFactory = coreDependency;
    }

    public static void injectUserSession(ResumeCertificateFragment instance, FireBaseUserProvider userSession) {
        instance.fireBaseUserProvider = userSession;
    }
}

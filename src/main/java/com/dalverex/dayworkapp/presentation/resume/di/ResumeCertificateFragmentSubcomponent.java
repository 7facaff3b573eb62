/*
 * Dagger subcomponent that performs member injection into a ResumeCertificateFragment passed to
 * its inject method.
 */
package com.dalverex.dayworkapp.presentation.resume.di;

import com.dalverex.dayworkapp.presentation.resume.certificate.ResumeCertificateFragment;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface ResumeCertificateFragmentSubcomponent extends AndroidInjector<ResumeCertificateFragment> {

    /**
     * The generated factory's create builds one injector for each fragment instance.
     */
    @Subcomponent.Factory

    interface Factory extends AndroidInjector.Factory<ResumeCertificateFragment> {
    }
}

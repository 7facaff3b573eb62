package com.dalverex.dayworkapp.presentation.resume.di;

import com.dalverex.dayworkapp.presentation.resume.certificate.ResumeCertificateFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of ResumeCertificateFragment; its Factory builds one injector per fragment.
 */
public interface ResumeCertificateFragmentSubcomponent extends AndroidInjector<ResumeCertificateFragment> {

    interface Factory extends AndroidInjector.Factory<ResumeCertificateFragment> {
    }
}

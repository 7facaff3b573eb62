/*
 * Dagger subcomponent that injects members into a CertificateRefresherService; it lists no
 * modules, so other bindings come from its parent.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.data.work.CertificateRefresherService;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface CertificateRefresherServiceSubcomponent extends AndroidInjector<CertificateRefresherService> {

    @Subcomponent.Factory

    interface Builder extends AndroidInjector.Factory<CertificateRefresherService>{}
}

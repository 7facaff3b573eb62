/*
 * Dagger subcomponent that performs member injection on OtpManageActivity; declaring no modules,
 * it draws dependencies from its parent component.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.otp_manage.OtpManageActivity;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface OtpManageActivitySubcomponent extends AndroidInjector<OtpManageActivity> {


    @Subcomponent.Factory


    interface Builder extends AndroidInjector.Factory<OtpManageActivity> {}
}

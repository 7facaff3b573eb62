package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.otp_manage.OtpManageActivity;
import dagger.android.AndroidInjector;

/**
 * Injects an OtpManageActivity; the nested Builder is the factory used to create this injector.
 */
public interface OtpManageActivitySubcomponent extends AndroidInjector<OtpManageActivity> {


    interface Builder extends AndroidInjector.Factory<OtpManageActivity> {}
}

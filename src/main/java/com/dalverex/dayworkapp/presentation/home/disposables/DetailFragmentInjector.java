package com.dalverex.dayworkapp.presentation.home.disposables;

import com.dalverex.dayworkapp.presentation.home.workboard.WorkBoardFragment;
import dagger.android.AndroidInjector;

/**
 * Subcomponent injecting WorkBoardFragment; the builder creates it per fragment instance.
 */
public interface DetailFragmentInjector extends AndroidInjector<WorkBoardFragment> {

    interface DetailFragmentInjectorBuilder extends AndroidInjector.Factory<WorkBoardFragment> {}
}

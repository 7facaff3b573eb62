package com.dalverex.dayworkapp.presentation.home.disposables;

import com.dalverex.dayworkapp.presentation.home.summary.MyWorkFragment;
import dagger.android.AndroidInjector;

/**
 * Subcomponent injecting MyWorkFragment; the builder creates it per fragment instance.
 */
public interface TimelineFragmentInjector extends AndroidInjector<MyWorkFragment> {

    interface TimelineFragmentInjectorBuilder extends AndroidInjector.Factory<MyWorkFragment> {}
}

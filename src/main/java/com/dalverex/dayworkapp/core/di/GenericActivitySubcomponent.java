package com.dalverex.dayworkapp.core.di;

import presentation.nosession.NoSessionFragment;
import dagger.android.AndroidInjector;

/**
 * Injects a NoSessionFragment, despite the activity-oriented name of this subcomponent.
 */
public interface GenericActivitySubcomponent extends AndroidInjector<NoSessionFragment> {

    interface Builder extends AndroidInjector.Factory<NoSessionFragment> {

    }
}

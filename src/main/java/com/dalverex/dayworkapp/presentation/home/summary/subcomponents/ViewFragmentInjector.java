package com.dalverex.dayworkapp.presentation.home.summary.subcomponents;

import com.dalverex.dayworkapp.presentation.home.branchunits.TodoWorksFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface ViewFragmentInjector extends AndroidInjector<TodoWorksFragment> {

    /**
     * Dagger calls create() with the fragment to obtain its injector.
     */
    @Subcomponent.Factory

    interface ViewFragmentInjectorBuilder extends AndroidInjector.Factory<TodoWorksFragment> {}
}

package com.dalverex.dayworkapp.presentation.home.summary.subcomponents;

import com.dalverex.dayworkapp.presentation.home.branchunits.TodoWorksFragment;
import dagger.android.AndroidInjector;

public interface ViewFragmentInjector extends AndroidInjector<TodoWorksFragment> {

    interface ViewFragmentInjectorBuilder extends AndroidInjector.Factory<TodoWorksFragment> {}
}

/*
 * Hands WaitingWorksFragment its DayWorkViewModelFactory through a static setter; the fragment's
 * viewModels delegate reads that factory on first access, so the setter must run before viewModel
 * is touched.
 */
package com.dalverex.dayworkapp.presentation.home.injection;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

public final class WaitingWorksFragment_MembersInjector implements dagger.MembersInjector<WaitingWorksFragment> {
    /**
     * Plain field assignment; it must run before the fragment reads dayWorkViewModelFactory, or
     * that field is still null.
     */
    public static void injectDayWorkViewModelFactory(WaitingWorksFragment waitingWorksFragment, DayWorkViewModelFactory dayWorkViewModelFactory) {
        waitingWorksFragment.dayWorkViewModelFactory = dayWorkViewModelFactory;
    }

    @Override
    public void injectMembers(WaitingWorksFragment instance) {
        // fields are set through the static inject methods
    }
}

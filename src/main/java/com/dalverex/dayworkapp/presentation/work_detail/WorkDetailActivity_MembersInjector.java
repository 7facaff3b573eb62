/*
 * Holds static setters for four WorkDetailActivity fields: two stores, a view-model factory and a
 * WorkMessages source. injectMembers assigns none of them, so the fields are filled only by
 * calling those setters. The setters can run in any order, since each touches only its own field.
 */
package com.dalverex.dayworkapp.presentation.work_detail;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import com.dalverex.dayworkapp.domain.work.WorkMessages;

import dagger.MembersInjector;

/**
 * Its injectMembers() sets nothing; every field is assigned only through the static inject methods
 * below.
 */
public final class WorkDetailActivity_MembersInjector implements MembersInjector<WorkDetailActivity> {
    @Override
    public void injectMembers(WorkDetailActivity instance) {
        // Members are set through the static inject methods.
    }

    /**
     * Each static setter writes one field directly, so a field left uninjected keeps its default
     * value and there is no null check.
     */
    public static void injectBranchDetailHolderReactiveStore(WorkDetailActivity instance, BranchDetailStore store) {
        instance.branchDetailHolderReactiveStore = store;
    }

    /**
     * The field is named shareHelper but its type is DayWorkViewModelFactory.
     */
    public static void injectDayWorkViewModelFactory(WorkDetailActivity instance, DayWorkViewModelFactory shareHelper) {
        // The parameter is named shareHelper; its value is written to the field
        // dayWorkViewModelFactory.
        instance.dayWorkViewModelFactory = shareHelper;
    }

    public static void injectWorkDetailReactiveStore(WorkDetailActivity instance, WorkDetailReactiveStore state) {
        // The parameter named state is a WorkDetailReactiveStore, assigned unchanged to
        // workDetailReactiveStore.
        instance.workDetailReactiveStore = state;
    }

    public static void injectWorkDataSource(WorkDetailActivity instance, WorkMessages repository) {
        // The WorkMessages value, passed as repository, is stored in the field workDataSource.
        instance.workDataSource = repository;
    }
}

/*
 * Sets dateTimeMapper, dayWorkViewModelFactory and otTotalMapper on OTManagerActivity by direct
 * field writes; injectMembers always throws, so all three static methods must run before the
 * activity reads those fields.
 */
package com.dalverex.dayworkapp.presentation.ot;

import app.datetime.format.DateTimeMapper;
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import dagger.MembersInjector;

/**
 * Injects three fields into OTManagerActivity through static methods; the generic path is not
 * supported.
 */
public final class OTManagerActivity_MembersInjector implements MembersInjector<OTManagerActivity> {
    // Members are set through the static inject methods.
    @Override
    public void injectMembers(OTManagerActivity instance) {
        // Whole-object injection is rejected; use the static inject methods.
        throw new UnsupportedOperationException();
    }

    /**
     * The parameter named router is actually the date-time mapper.
     */
    public static void injectDateTimeMapper(OTManagerActivity instance, DateTimeMapper router) {
        instance.dateTimeMapper = router;
    }

    public static void injectDayWorkViewModelFactory(OTManagerActivity instance, DayWorkViewModelFactory config) {
        instance.dayWorkViewModelFactory = config;
    }

    /**
     * otTotalMapper computes the OT total shown while the start and end times are edited, so it
     * must be set before that stream starts.
     */
    public static void injectOtTotalMapper(OTManagerActivity instance, OtTotalMapper presenter) {
        instance.otTotalMapper = presenter;
    }
}

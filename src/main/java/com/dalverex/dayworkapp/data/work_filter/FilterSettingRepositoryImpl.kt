/*
 * Persists the job filter in SharedPreferences and republishes it through a shared reactive store.
 * setFilter maps the entity to its raw form and writes each field under its own key. fetchFilter
 * reads those keys back, maps them to an entity and pushes it into jobFilterStore, which
 * retrieveFilter exposes as a stream. getFilter does the same read but hands the entity to the
 * caller without touching the store. setDefault writes the default filter and then runs
 * fetchFilter, so store observers see the reset.
 */
package com.dalverex.dayworkapp.data.work_filter

import javax.inject.Inject
import android.content.SharedPreferences
import app.filter.FilterSettingEntity
import app.filter.FilterSettingRepository
import app.network.error.ApiException2
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Both mappers work on FilterSettingRaw, whose fields line up one to one with the preference keys
 * below.
 */
class FilterSettingRepositoryImpl @Inject constructor(
        private val schedulerProvider: SchedulerProvider,
        private val jobFilterStore: JobFilterStore,
        private val entityToRawFilterSettingMapper: EntityToRawFilterSettingMapper,
        private val rawToEntityFilterSettingMapper: RawToEntityFilterSettingMapper,
        private val preferences: SharedPreferences
) : FilterSettingRepository{

        /**
         * Preference key names. Changing a value orphans settings already saved under the old key,
         * and those settings then read back as defaults.
         */
        companion object {
                        const val PREF_KEY_FILTER_WORK_CATEGORY_IDs = "PREF_KEY_FILTER_WORK_CATEGORY_IDs"
                        const val PREF_KEY_FILTER_WORK_HOURS_PER_DAY = "PREF_KEY_FILTER_WORK_HOURS_PER_DAY"
                        const val PREF_KEY_FILTER_WORK_PREFER_LOCATION_LAT = "PREF_KEY_FILTER_WORK_PREFER_LOCATION_LAT"
                        const val PREF_KEY_FILTER_WORK_PREFER_LOCATION_LNG = "PREF_KEY_FILTER_WORK_PREFER_LOCATION_LNG"
                        const val PREF_KEY_FILTER_WORK_PREFER_LOCATION_NAME = "PREF_KEY_FILTER_WORK_PREFER_LOCATION_NAME"
                        const val PREF_KEY_FILTER_WORK_PREFER_LOCATION_ADDRESS = "PREF_KEY_FILTER_WORK_PREFER_LOCATION_ADDRESS"
                        const val PREF_KEY_FILTER_WORK_LOCATION_RADIUS_IN_METRE = "PREF_KEY_FILTER_WORK_LOCATION_RADIUS_IN_METRE"
                        const val PREF_KEY_FILTER_ONLY_DAYWORK_GUARANTEED_JOB = "PREF_KEY_FILTER_ONLY_DAYWORK_GUARANTEED_JOB"
        }

        /**
         * All fields are batched in one editor and committed with apply, which updates the
         * in-memory preferences at once and writes to disk in the background. Any exception from
         * mapping or putting is reported as false, so this Single never signals an error. No
         * scheduler is set, so it runs on the subscriber's thread.
         */
        override fun setFilter(setting: FilterSettingEntity): Single<Boolean> {
                return Single.create { emitter ->
                        try {
                                val raw = entityToRawFilterSettingMapper.apply(setting)
                                val editor = preferences.edit()
                                editor.putStringSet(PREF_KEY_FILTER_WORK_CATEGORY_IDs, raw.workFavoriteCategoryIds)
                                editor.putInt(PREF_KEY_FILTER_WORK_HOURS_PER_DAY, raw.workHoursPerDay)
                                editor.putString(PREF_KEY_FILTER_WORK_PREFER_LOCATION_LAT, raw.workLocationLat)
                                editor.putString(PREF_KEY_FILTER_WORK_PREFER_LOCATION_LNG, raw.workLocationLng)
                                editor.putString(PREF_KEY_FILTER_WORK_PREFER_LOCATION_NAME, raw.workLocationName)
                                editor.putString(PREF_KEY_FILTER_WORK_PREFER_LOCATION_ADDRESS, raw.workLocationAddress)
                                editor.putInt(PREF_KEY_FILTER_WORK_LOCATION_RADIUS_IN_METRE, raw.workLocationRadiusInMetre)
                                editor.putBoolean(PREF_KEY_FILTER_ONLY_DAYWORK_GUARANTEED_JOB, raw.onlyDayWorkGuaranteedJob)
                                editor.apply()
                                emitter.onSuccess(true)
                        } catch (e: Exception) {
                                emitter.onSuccess(false)
                        }
                }
        }

        /**
         * setFilter emits false rather than failing, so fetchFilter runs whether or not the write
         * succeeded, and the store then gets whatever the preferences hold.
         */
        fun setDefault(): Completable {
                return setFilter(FilterSettingEntity.defaultFilter())
                        .flatMapCompletable {
                                fetchFilter()
                        }
        }

        /**
         * In this class, only this method writes to jobFilterStore, and it runs on the io
         * scheduler.
         */
        override fun fetchFilter(): Completable {
                return Completable.create { emitter ->
                        try {
                                // Missing category ids stay null and become an empty set in the
                                // mapper. A missing hours value reads as -1, which the mapper's
                                // else branch turns into the unspecified option.
                                val workCategoriesIds = preferences.getStringSet(PREF_KEY_FILTER_WORK_CATEGORY_IDs, null)
                                val workHoursPerDay = preferences.getInt(PREF_KEY_FILTER_WORK_HOURS_PER_DAY, -1)
                                // These fallback coordinates are the same strings the mapper
                                // compares against, so an unset location maps to null. The elvis
                                // also gives the non-null String the raw constructor needs.
                                val preferLocationLat = preferences.getString(PREF_KEY_FILTER_WORK_PREFER_LOCATION_LAT, "13.7325662")?: "13.7325662"
                                val preferLocationLng = preferences.getString(PREF_KEY_FILTER_WORK_PREFER_LOCATION_LNG, "100.5674697") ?: "100.5674697"
                                val preferLocationName = preferences.getString(PREF_KEY_FILTER_WORK_PREFER_LOCATION_NAME, null)
                                val preferLocationAddress = preferences.getString(PREF_KEY_FILTER_WORK_PREFER_LOCATION_ADDRESS, null)
                                val workLocationRadiusInMetri = preferences.getInt(PREF_KEY_FILTER_WORK_LOCATION_RADIUS_IN_METRE, 15_000)
                                val onlyDayworkGuaranteedJob = preferences.getBoolean(PREF_KEY_FILTER_ONLY_DAYWORK_GUARANTEED_JOB, false)
                                val raw = FilterSettingRaw(workCategoriesIds, workHoursPerDay, preferLocationLat, preferLocationLng, preferLocationName, preferLocationAddress, workLocationRadiusInMetri, onlyDayworkGuaranteedJob)
                                jobFilterStore.setValue(rawToEntityFilterSettingMapper.apply(raw))
                                emitter.onComplete()
                        }catch (e: Exception) {
                                // The store receives the default filter before the error, so
                                // retrieveFilter subscribers still get a value when reading fails,
                                // for example when a stored coordinate is not a number.
                                jobFilterStore.setValue(FilterSettingEntity.defaultFilter())
                                emitter.onError(ApiException2.UnexpectedException(e.message))
                        }
                }
                .subscribeOn(schedulerProvider.io())
        }

        /**
         * Uses the same reads and defaults as fetchFilter, kept in step with it by hand. The
         * entity goes to the caller and the store is left unchanged.
         */
        override fun getFilter(): Single<FilterSettingEntity> {
                return Single.create { emitter ->
                        try {
                                val workCategoriesIds = preferences.getStringSet(PREF_KEY_FILTER_WORK_CATEGORY_IDs, null)
                                val workHoursPerDay = preferences.getInt(PREF_KEY_FILTER_WORK_HOURS_PER_DAY, -1)
                                val preferLocationLat = preferences.getString(PREF_KEY_FILTER_WORK_PREFER_LOCATION_LAT, "13.7325662")?: "13.7325662"
                                val preferLocationLng = preferences.getString(PREF_KEY_FILTER_WORK_PREFER_LOCATION_LNG, "100.5674697") ?: "100.5674697"
                                val preferLocationName = preferences.getString(PREF_KEY_FILTER_WORK_PREFER_LOCATION_NAME, null)
                                val preferLocationAddress = preferences.getString(PREF_KEY_FILTER_WORK_PREFER_LOCATION_ADDRESS, null)
                                val workLocationRadiusInMetri = preferences.getInt(PREF_KEY_FILTER_WORK_LOCATION_RADIUS_IN_METRE, 15_000)
                                val onlyDayworkGuaranteedJob = preferences.getBoolean(PREF_KEY_FILTER_ONLY_DAYWORK_GUARANTEED_JOB, false)
                                val raw = FilterSettingRaw(workCategoriesIds, workHoursPerDay, preferLocationLat, preferLocationLng, preferLocationName, preferLocationAddress, workLocationRadiusInMetri, onlyDayworkGuaranteedJob)
                                emitter.onSuccess(rawToEntityFilterSettingMapper.apply(raw))
                        }catch (e: Exception) {
                                // Failures yield the default filter instead of an error, so this
                                // Single only ever succeeds.
                                emitter.onSuccess(FilterSettingEntity.defaultFilter())
                        }
                }
        }

        /**
         * Emits only what fetchFilter pushes; calling setFilter or getFilter alone sends nothing
         * here.
         */
        override fun retrieveFilter(): Flowable<FilterSettingEntity> {
            return jobFilterStore.retrieve()
        }

}

/*
 * Defines filter storage with one-shot Single reads and writes, plus a fetch Completable that
 * fills the store whose contents retrieveFilter streams as a Flowable.
 */
package app.filter

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface FilterSettingRepository {

    /** Saves the filter; emits whether it was saved. */
    fun setFilter(setting: FilterSettingEntity): Single<Boolean>

    /** Reads the saved filter into the store that [retrieveFilter] streams. */
    fun fetchFilter(): Completable

    /** Reads the saved filter. */
    fun getFilter(): Single<FilterSettingEntity>

    /** Streams the latest fetched filter. */
    fun retrieveFilter(): Flowable<FilterSettingEntity>
}

/*
 * Saves the remote app version string and streams versions as AppVersion.
 */
package app.version

import io.reactivex.Flowable

interface AppConfigRepository {

    fun saveRemoteAppVersionToStore(appVersion: String)

    fun retrieveAppVersion(): Flowable<AppVersion>
}

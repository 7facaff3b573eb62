package app.version

import i.a.i_2

interface AppConfigRepository {

    fun saveRemoteAppVersionToStore(appVersion: String?)

    /**
     * Stream of the stored app version.
     */
    fun retrieveAppVersion(): i_2<AppVersion>
}

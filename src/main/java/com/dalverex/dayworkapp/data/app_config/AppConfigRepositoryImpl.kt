/*
 * Stores the app version reported by a remote config as a version string. The string is split on
 * dots into major, minor and patch numbers, and the store is written only when its raw text
 * differs from the stored text.
 */
package com.dalverex.dayworkapp.data.app_config

import javax.inject.Inject
import app.version.AppConfigRepository
import app.version.AppVersion
import app.version.AppVersionStore

class AppConfigRepositoryImpl @Inject constructor(
    private val trulyAppVersionStore: AppVersionStore,
) : AppConfigRepository {

    override fun retrieveAppVersion() = trulyAppVersionStore.retrieve()

    override fun saveRemoteAppVersionToStore(input: String) {
        // Missing or non-numeric parts become 0, so "2.5" gives (2, 5, 0) and "1.x.3" gives (1, 0,
        // 3); the raw input is kept as the origin.
        val tokenized = input.split(".")
        val newVer = AppVersion(
            tokenized.getOrNull(0)?.toIntOrNull() ?: 0,
            tokenized.getOrNull(1)?.toIntOrNull() ?: 0,
            tokenized.getOrNull(2)?.toIntOrNull() ?: 0,
            input
        )
        val currentVer = trulyAppVersionStore.value
        // The comparison uses the raw text, so "1.2" and "1.2.0" count as different; an empty
        // store always takes the new value.
        if (currentVer?.origin != newVer.origin) {
            trulyAppVersionStore.value = newVer
        }
    }
}

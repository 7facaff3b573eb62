package app.version

import com.dalverex.dayworkapp.data.ReactiveStore

/**
 * Holds the latest known app version for subscribers.
 */
class AppVersionStore : ReactiveStore<AppVersion>()

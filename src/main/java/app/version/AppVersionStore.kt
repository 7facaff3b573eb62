/*
 * App-wide single ReactiveStore holding the latest AppVersion.
 */
package app.version

import javax.inject.Inject
import com.dalverex.dayworkapp.data.ReactiveStore

@javax.inject.Singleton
class AppVersionStore @Inject constructor() : ReactiveStore<AppVersion>()

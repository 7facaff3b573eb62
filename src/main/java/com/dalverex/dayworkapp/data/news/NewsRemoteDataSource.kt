/*
 * Fetches the news list from the network. It loads the user's Firebase token first, then calls the
 * news endpoint with the app language and that token, and unwraps the response into notification
 * items.
 */
package com.dalverex.dayworkapp.data.news

import javax.inject.Inject
import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.data.ApiService
import com.dalverex.dayworkapp.data.DataSource
import com.dalverex.dayworkapp.data.mapSingleNetworkErrors
import com.dalverex.dayworkapp.data.notification.NotificationItem
import app.account.usecase.LanguageProvider
import io.reactivex.Single

class NewsRemoteDataSource @Inject constructor(
    private val apiService: ApiService,
    private val getUserFireBaseToken: FirebaseTokenLoader,
    private val languageProvider: LanguageProvider,
    private val schedulerProvider: SchedulerProvider
) : DataSource<Unit, List<NotificationItem>> {
    override fun get(input: Unit): Single<List<NotificationItem>> {
        // The news request is built only inside flatMap, so it waits for the token load, and a
        // failed token load ends the Single before any network call.
        return getUserFireBaseToken.execute(Placeholder())
                .flatMap {
                    // Errors are mapped and the request is moved to the IO scheduler here; the
                    // later map to items turns a response without items into an error of the whole
                    // Single.
                    apiService.getNews(languageProvider.getAppLanguage(), it.requireData())
                            .compose(mapSingleNetworkErrors())
                            .subscribeOn(schedulerProvider.io())
                }
                .map(ResponseToNotificationItems)
    }
}

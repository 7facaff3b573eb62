/*
 * Builds the singleton OkHttpClient and a Retrofit ApiService on top of it. The client first uses
 * the Context to update the security provider; provideApiService is unscoped, so each injection
 * builds a new Retrofit proxy over the same client.
 */
package com.dalverex.dayworkapp.core.di

import android.content.Context
import android.os.Build
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalverex.dayworkapp.data.ApiService
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

@Module
object NetworkModule {

    @Provides
    @Singleton
    fun provideHttpClient(context: Context): OkHttpClient {
        try {
            // Any failure is caught and logged to Firebase Analytics with device details and the
            // message, and the client is built regardless.
            com.google.android.gms.security.ProviderInstaller.installIfNeeded(context)
        } catch (exception: Exception) {
            FirebaseAnalytics.getInstance(context).logEvent("ProviderInstallFailedEvent", Bundle().apply {
                putString("MANUFACTURER", Build.MANUFACTURER)
                putString("BRAND", Build.BRAND)
                putString("MODEL", Build.MODEL)
                putString("SDK_INT", Build.VERSION.SDK_INT.toString())
                putString("ErrorMessage", exception.message)
            })
        }
        // Reads and connects each time out after 15 seconds; the interceptor runs on every request
        // made with this client.
        return OkHttpClient
            .Builder()
            .readTimeout(15, TimeUnit.SECONDS)
            .connectTimeout(15, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(StandInServerRedirect)
            .build()
    }

    @Provides
    fun provideApiService(client: OkHttpClient): ApiService {
        // Gson maps JSON bodies and the RxJava2 adapter lets ApiService methods return Rx types.
        return Retrofit.Builder()
            .baseUrl("https://backend.example")
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build()
            .create(ApiService::class.java)
    }
}

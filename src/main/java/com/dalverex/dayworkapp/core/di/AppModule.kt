/*
 * Supplies app-wide objects, most scoped @Singleton so each is built once per component. The
 * Context from provideAppContext feeds the database and preferences here and the HTTP client in
 * NetworkModule, which in turn backs the Socket.IO socket. The @IntoSet methods gather five
 * Initializer implementations into one injected Set<Initializer>.
 */
package com.dalverex.dayworkapp.core.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import androidx.room.Room
import com.google.firebase.auth.FirebaseAuth
import com.dalverex.dayworkapp.core.base.AppContextProvider
import com.dalverex.dayworkapp.core.data.local.AppDatabase
import com.dalverex.dayworkapp.core.data.local.Migration10To11
import com.dalverex.dayworkapp.core.data.local.Migration1To2
import com.dalverex.dayworkapp.core.data.local.Migration2To3
import com.dalverex.dayworkapp.core.data.local.Migration3To4
import com.dalverex.dayworkapp.core.data.local.Migration4To5
import com.dalverex.dayworkapp.core.data.local.Migration5To6
import com.dalverex.dayworkapp.core.data.local.Migration6To7
import com.dalverex.dayworkapp.core.data.local.Migration7To8
import com.dalverex.dayworkapp.core.data.local.Migration8To9
import com.dalverex.dayworkapp.core.data.local.Migration9To10
import com.dalverex.dayworkapp.core.base.Initializer
import com.dalverex.dayworkapp.core.initializer.ApplicationInitializer
import com.dalverex.dayworkapp.core.initializer.NotificationChannelInitializer
import com.dalverex.dayworkapp.core.initializer.PlacesInitializer
import com.dalverex.dayworkapp.core.initializer.RxErrorHandlerInitializer
import com.dalverex.dayworkapp.core.initializer.TimberInitializer
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import io.socket.client.IO
import io.socket.client.Socket
import javax.inject.Singleton
import okhttp3.OkHttpClient
import org.apache.commons.validator.routines.EmailValidator

@Module
class AppModule {

    @Provides
    @Singleton
    fun provideAppContext(application: Application): Context {
        // Resolved from the Application bound by the Builder; every binding that asks for Context
        // gets this one wrapped instance, not the raw Application.
        return AppContextProvider.wrapWithAppLanguage(application.applicationContext)
    }

    @Provides
    @Singleton
    fun provideDatabase(context: Context): AppDatabase {
        // Room opens or creates the database file under this name, so renaming it points the app
        // at a new, empty database.
        val databaseBuilder = Room.databaseBuilder(context, AppDatabase::class.java, "daywork-database")
        // The migrations chain versions 1 through 11; Room applies consecutive steps from the
        // installed version, and with a gap and no destructive fallback set here, opening the
        // database throws.
        databaseBuilder.addMigrations(
            Migration1To2,
            Migration2To3,
            Migration3To4,
            Migration4To5,
            Migration5To6,
            Migration6To7,
            Migration7To8,
            Migration8To9,
            Migration9To10,
            Migration10To11
        )
        return databaseBuilder.build()
    }

    @Provides
    fun provideEmailValidator(): EmailValidator {
        // Unscoped, so Dagger calls this at each injection, but getInstance returns the library's
        // shared validator.
        return EmailValidator.getInstance()
    }

    @Provides
    @Singleton
    fun provideFirebaseAuth(): FirebaseAuth = FirebaseAuth.getInstance()

    @Provides
    @Singleton
    fun providePreferences(context: Context): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    /* What CompositeInitializer runs when the app starts. */
    @Provides
    @IntoSet
    fun provideApplicationInitializer(initializer: ApplicationInitializer): Initializer = initializer

    @Provides
    @IntoSet
    fun provideNotificationChannelInitializer(initializer: NotificationChannelInitializer): Initializer = initializer

    @Provides
    @IntoSet
    fun providePlacesInitializer(initializer: PlacesInitializer): Initializer = initializer

    @Provides
    @IntoSet
    fun provideTimberInitializer(initializer: TimberInitializer): Initializer = initializer

    @Provides
    @IntoSet
    fun provideRxErrorHandlerInitializer(initializer: RxErrorHandlerInitializer): Initializer = initializer

    @Provides
    @Singleton
    fun provideSocketClient(client: OkHttpClient): Socket {
        // These set process-wide defaults on IO, so this socket and any later one made through IO
        // use the singleton client and its interceptor.
        IO.setDefaultOkHttpWebSocketFactory(client)
        IO.setDefaultOkHttpCallFactory(client)

        val opts = IO.Options()
        // Transports list websocket before polling, so the connection is first tried over
        // websocket.
        opts.path = "/socket"
        opts.transports = arrayOf("websocket", "polling")
        val uri = "https://chat.example"
        return IO.socket(uri, opts)
    }
}

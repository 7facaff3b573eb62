/*
 * Dagger root graph created from an Application handed to its Builder; it combines the listed
 * modules under @Singleton, injects members into DayWorkApp and exposes the shared OkHttpClient.
 */
package com.dalverex.dayworkapp.core.di

import android.app.Application
import com.dalverex.dayworkapp.core.DayWorkApp
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Singleton
@Component(modules = [AppModule::class, NetworkModule::class, ViewModelModule::class, RepositoryModule::class,
    AndroidInjectorsModule::class, AuthModule::class, WorkModule::class, HomeModule::class, ChatModule::class,
    ResumeModule::class, ProfileModule::class, DeliveryModule::class, NotificationModule::class])
interface AppComponent {

    @Component.Builder
    interface Builder {
        /**
         * build() throws if this was not called first.
         */
        @BindsInstance
        fun setApplication(application: Application): Builder

        fun build(): AppComponent
    }

    fun inject(app: DayWorkApp)

    fun getHttpClient(): OkHttpClient
}

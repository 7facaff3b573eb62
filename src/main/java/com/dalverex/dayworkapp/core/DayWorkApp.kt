/*
 * The application class builds the Dagger AppComponent when the app starts and injects its own
 * fields from it. It then runs the injected CompositeInitializer. The component is kept for other
 * code to fetch, and the dispatching injector is exposed through HasAndroidInjector.
 */
package com.dalverex.dayworkapp.core

import android.app.Service
import com.dalverex.dayworkapp.core.di.AppComponent
import com.dalverex.dayworkapp.core.di.DaggerAppComponent
import com.dalverex.dayworkapp.core.initializer.CompositeInitializer
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class DayWorkApp : androidx.multidex.MultiDexApplication(), HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var serviceInjector: DispatchingAndroidInjector<Service>

    @Inject
    lateinit var appInitializer: CompositeInitializer


    /**
     * This stays null until initDagger runs, so getAppComponent returns null before onCreate.
     */
    private var appComponent: AppComponent? = null

    fun getAppComponent() = appComponent

    fun initDagger() {
        val builder = DaggerAppComponent.builder()
        builder.setApplication(this)
        appComponent = builder.build()
        // This inject call fills the lateinit fields, so appInitializer cannot be read before this
        // line.
        appComponent?.inject(this)
    }


    override fun onCreate() {
        super.onCreate()

        initDagger()

        // This must follow initDagger, because reading appInitializer before injection throws
        // UninitializedPropertyAccessException.
        appInitializer.initialize()
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector


}

/*
 * A Glide module that makes Glide load GlideUrl requests through the app's shared OkHttp client,
 * and turns off manifest module parsing.
 */
package com.dalverex.dayworkapp.core

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream

@GlideModule
class DayworkGlideModule : AppGlideModule() {
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
        // This needs the application to be a DayWorkApp whose component is already built.
        // Otherwise the !! throws NullPointerException while Glide is being set up.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory((context.applicationContext as? DayWorkApp)?.getAppComponent()?.getHttpClient()!!))
    }
}

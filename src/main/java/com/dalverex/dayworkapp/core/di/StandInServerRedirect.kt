/*
 * Reroutes OkHttp requests for a fixed set of the app's hosts to a base URL taken from system
 * properties; requests for any other host pass through untouched.
 */
package com.dalverex.dayworkapp.core.di

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The setting that points the app's servers at a local stand-in: when the system property
 * `daywork.server` holds a base URL (e.g. `http://127.0.0.1:8080`), every request for one of the
 * app's hosts goes there instead, same path and query, with the original host in
 * `X-Stand-In-Host`. Without the property nothing changes. While `daywork.socket` also holds a
 * base URL, requests for `chat.example` (the group-chat socket) go there instead.
 */
object StandInServerRedirect : Interceptor {

    /**
     * Exact host match: a subdomain such as api.backend.example is not in the set and goes out
     * unchanged.
     */
    private val hosts = setOf("backend.example", "courier.example", "scanner.example", "ward.example", "chat.example")

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val target = System.getProperty("daywork.server")
        // Read on every request, so a change to the property applies to the next call;
        // daywork.socket alone does nothing, because this check returns first.
        if (target.isNullOrBlank() || request.url.host !in hosts) {
            return chain.proceed(request)
        }
        // The group-chat socket's peer may run on its own port (system property `daywork.socket`).
        val base = (System.getProperty("daywork.socket")?.takeIf { request.url.host == "chat.example" } ?: target).toHttpUrl()
        // Only scheme, host and port are replaced, so path and query survive, and any path inside
        // the property's URL is ignored.
        val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
        return chain.proceed(
            request.newBuilder().url(url).header("X-Stand-In-Host", request.url.host).build()
        )
    }
}

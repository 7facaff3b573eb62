/*
 * Contract for showing and hiding a loading indicator, with an optional message that defaults to
 * null.
 */
package com.dalverex.dayworkapp.core.base

interface LoadingView {

    fun showLoading(message: String? = null)
    fun hideLoading()
}

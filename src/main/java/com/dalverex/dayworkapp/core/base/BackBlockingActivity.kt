/*
 * Ignores back presses while a loading indicator is up: showLoading sets a flag, hideLoading
 * clears it, and onBackPressed passes to BaseActivity only while the flag is clear.
 */
package com.dalverex.dayworkapp.core.base

abstract class BackBlockingActivity : BaseActivity() {

    private var loadingInProgress = false

    override fun showLoading(message: String?) {
        loadingInProgress = true
        super.showLoading(message)
    }

    override fun hideLoading() {
        loadingInProgress = false
        super.hideLoading()
    }

    override fun onBackPressed() {
        if (loadingInProgress.not()) {
            super.onBackPressed()
        }
    }
}

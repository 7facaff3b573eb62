/*
 * Session-missing callback for HomeActivity.setupNavIcons that only writes a Timber debug log.
 */
package com.dalverex.dayworkapp.presentation.home

object SessionMissingAction : () -> Unit {

    override fun invoke() {
        timber.log.Timber.d("User session not found, no updating current user state.")
    }
}

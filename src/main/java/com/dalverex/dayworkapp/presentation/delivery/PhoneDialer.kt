/*
 * Opens the dialer prefilled with the given number as a tel: URI, and does nothing when no
 * installed app can handle the dial intent.
 */
package com.dalverex.dayworkapp.presentation.delivery

import android.content.Context
import android.content.Intent
import android.net.Uri

object PhoneDialer {
    fun dial(context: Context, mobileNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$mobileNumber")
        }
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }
}

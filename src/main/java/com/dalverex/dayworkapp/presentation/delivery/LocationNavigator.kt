/*
 * Starts external map navigation toward a LocationEntity's coordinates, trying a navigation app
 * first and a web directions link second.
 */
package com.dalverex.dayworkapp.presentation.delivery

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.filter.LocationEntity
import com.dalverex.dayworkapp.presentation.delivery.dialogs.OrderNotFoundDialog

/**
 * Opens turn-by-turn navigation to an order's destination, or tells the rider that the order has
 * no destination.
 */
object LocationNavigator {
    fun navigate(context: Context, location: LocationEntity?) {
        // A null location never reaches the Intent code; the dialog is shown and the method
        // returns.
        if (location == null) {
            OrderNotFoundDialog.create(context).show()
            return
        }
        val navigation = Intent(Intent.ACTION_VIEW).apply {
            // Coordinates go into the query as latitude then longitude, separated by a comma; for
            // example, 52.1 and 4.3 become q=52.1,4.3.
            data = Uri.parse("google.navigation:q=${location.latitude},${location.longitude}")
        }
        // Without a navigation app the destination opens in whatever handles a maps link.
        val intent = if (navigation.resolveActivity(context.packageManager) != null) navigation
        else Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=${location.latitude},${location.longitude}")
        }
        // If neither Intent resolves to an activity, the method ends without starting anything or
        // telling the user.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }
}

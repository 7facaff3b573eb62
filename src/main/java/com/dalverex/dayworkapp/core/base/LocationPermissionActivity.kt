/*
 * Checks location permission and then device location settings before calling back into the
 * subclass. A public check method stores the callback and requests fine location through
 * RxPermissions, adding background location on Android Q and later when includeBackground is set.
 * A grant leads to a Play services check of whether device settings allow high-accuracy updates.
 * Success invokes the stored callback, while a resolvable failure opens the system resolution
 * dialog under request code 103, and an OK result from it restarts the whole check. A denial shows
 * a dialog that either retries the request or opens the app's system settings page.
 */
package com.dalverex.dayworkapp.core.base

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.theme.showPermissionDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.rxkotlin.plusAssign

abstract class LocationPermissionActivity : BaseActivity() {

    /**
     * Holds the callback from the latest public check call. Each call overwrites it, and it is not
     * cleared after running, so every later settings success invokes it again.
     */
    private var onPermissionsSatisfied: (() -> Unit)? = null
    /**
     * Built on first use, when a request is actually made, rather than while the activity is being
     * constructed.
     */
    private val rxPermissions by lazy { RxPermissions(this) }

    /**
     * Asks for fine and background location together only when includeBackground is true and the
     * device runs Q or later. Every other case asks for fine location alone.
     */
    private fun checkAppLocationPermissions(includeBackground: Boolean = false) {
        when {
            includeBackground -> when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
                    requestBackgroundLocationPermission()
                else -> requestFineLocationPermission()
            }
            else -> requestFineLocationPermission()
        }
    }

    @SuppressLint("CheckResult")
    private fun requestLocationSettings() {
        // High accuracy with a 2000 ms interval is only the requirement the device settings are
        // checked against. It does not start a live location subscription.
        val locationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = 2000
        }

        val builder = LocationSettingsRequest.Builder().apply {
            addLocationRequest(locationRequest)
        }

        LocationServices
            .getSettingsClient(this)
            .checkLocationSettings(builder.build())
            .addOnSuccessListener(this) { onPermissionsSatisfied?.invoke() }
            .addOnFailureListener(this) { e ->
                val apiException = e as ApiException
                timber.log.Timber.e("Device location settings not satisfied: ${apiException.message}")
                val statusCode = apiException.statusCode
                when (statusCode) {
                    // Only a resolvable failure gets a follow-up: the system dialog is shown and
                    // its result returns through onActivityResult with code 103. Other status
                    // codes, and a failure to send the intent, end the flow after the log line.
                    CommonStatusCodes.RESOLUTION_REQUIRED -> try {
                        (e as ResolvableApiException).startResolutionForResult(this, 103)
                    } catch (sendEx: IntentSender.SendIntentException) {
                    }
                }
            }
    }

    @SuppressLint("CheckResult")
    private fun requestFineLocationPermission() {
        // requestEach emits one result per requested permission, and the subscription is kept in
        // disposables alongside the activity's others.
        disposables += rxPermissions
            .requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe { permission ->
                when {
                    permission.granted -> {
                        // Permission granted
                        requestLocationSettings()
                    }
                    // The permission was denied but can still be asked for, so the dialog's action
                    // retries the fine-location request.
                    permission.shouldShowRequestPermissionRationale -> {
                        // Permission denied without ask never again
                        this@LocationPermissionActivity.showPermissionDialog(
                            getString(R.string.label_need_permission),
                            getString(R.string.label_location_and_wifi_state_permission_needed)
                        ) {
                            checkAppLocationPermissions()
                        }
                    }
                    else -> {
                        // Permission denied with ask never again
                        this@LocationPermissionActivity.showPermissionDialog(
                            getString(R.string.label_need_permission),
                            getString(R.string.label_location_and_wifi_state_permission_needed)
                        ) {
                            // The permission was denied permanently, so the system prompt will not
                            // appear again. The dialog's action opens this app's details page in
                            // Settings, in its own task and kept out of the recents list.
                            startActivity(
                                Intent().apply {
                                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    addCategory(Intent.CATEGORY_DEFAULT)
                                    data = Uri.parse("package:" + applicationContext.packageName)
                                    addFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                            Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                                    )
                                }
                            )
                        }
                    }
                }
            }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    @SuppressLint("CheckResult")
    private fun requestBackgroundLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            disposables += rxPermissions
                .requestEach(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                .subscribe { permission ->
                    when {
                        // Each of the two permissions is reported separately. When both are
                        // granted, requestLocationSettings runs twice and the stored callback can
                        // fire twice.
                        permission.granted -> {
                            // Permission granted
                            requestLocationSettings()
                        }
                        permission.shouldShowRequestPermissionRationale -> {
                            // Permission denied without ask never again
                            this@LocationPermissionActivity.showPermissionDialog(
                                getString(R.string.label_need_permission),
                                getString(R.string.label_location_and_wifi_state_permission_needed)
                            ) {
                                // The retry uses the default includeBackground of false, so it
                                // asks for fine location only.
                                checkAppLocationPermissions()
                            }
                        }
                        else -> {
                            // Permission denied with ask never again
                            this@LocationPermissionActivity.showPermissionDialog(
                                getString(R.string.label_need_permission),
                                getString(R.string.label_location_and_wifi_state_permission_needed)
                            ) {
                                startActivity(
                                    Intent().apply {
                                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                        addCategory(Intent.CATEGORY_DEFAULT)
                                        data = Uri.parse("package:" + applicationContext.packageName)
                                        addFlags(
                                            Intent.FLAG_ACTIVITY_NEW_TASK or
                                                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                                        )
                                    }
                                )
                            }
                        }
                    }
                }
        }
    }

    /**
     * Entry point: stores the callback and starts with the fine-location request.
     */
    fun checkLocationPermissions(whatToDoIfPermissionsSatisfied: () -> Unit) {
        onPermissionsSatisfied = whatToDoIfPermissionsSatisfied
        checkAppLocationPermissions(false)
    }

    /**
     * Takes the same path as checkLocationPermissions, relying on the default argument instead of
     * passing false.
     */
    fun checkLocationPermissionsAgain(whatToDoIfPermissionsSatisfied: () -> Unit) {
        onPermissionsSatisfied = whatToDoIfPermissionsSatisfied
        checkAppLocationPermissions()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled resolution dialog stops the flow without invoking the callback. An accepted
        // one reruns the permission check, which moves straight to the settings check when
        // permission is already granted.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                103 -> checkAppLocationPermissions()
            }
        }
    }
}

// Stand-in for com.google.android.gms.location.LocationSettingsResponse (play-services-location): the settings suffice.
package com.google.android.gms.location;

/**
 * No getLocationSettingsStates() here, unlike the real response.
 */
public class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}

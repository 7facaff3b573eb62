// Stand-in for the Google Places SDK entry point (not on Maven Central in a version this build can use):
// it only records that the app started the client with a key.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
  private static String apiKey;

  private Places() {}

  public static void initialize(Context context, String key) {
    // Only stores the key. The real call also prepares a Places client.
    apiKey = key;
  }

  public static boolean isInitialized() {
    return apiKey != null;
  }
}

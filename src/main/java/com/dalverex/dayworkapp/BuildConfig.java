package com.dalverex.dayworkapp;

/**
 * The build constants that Android's Gradle plugin would generate; the Maven build has none, so they
 * stand here.
 */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.dalverex.dayworkapp";
  public static final String FLAVOR = "production";
}

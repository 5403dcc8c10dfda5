package es.garlebex.and.trovit;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.trovit.android.apps.homes.rent";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "rent";
  public static final int VERSION_CODE = 4791;
  public static final String VERSION_NAME = "4.18.0";
  public static final int HOME_TYPE = 2;
}

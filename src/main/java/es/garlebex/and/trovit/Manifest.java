package es.garlebex.and.trovit;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.trovit.android.apps.homes.rent.permission.C2D_MESSAGE";
    }
}

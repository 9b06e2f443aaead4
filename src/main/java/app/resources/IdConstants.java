/*
 * Holds two fixed integer ids that other code reads by name.
 */
package app.resources;

public final class IdConstants {
    public static final int primaryId = 2131427331;

    public static final int secondaryId = 2131427360;
}

package com.pridalio.android;

/**
 * Server zone of the logger: ALPHA is the test zone, REAL the production one.
 */
public enum ServiceZone {
    ALPHA, REAL
}

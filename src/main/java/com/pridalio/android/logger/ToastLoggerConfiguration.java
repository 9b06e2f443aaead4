/*
 * Immutable settings built only through Builder; the builder starts with ServiceZone.REAL and
 * crash reporting on, while the app key stays null unless set, as build performs no validation.
 */
package com.pridalio.android.logger;

import com.pridalio.android.ServiceZone;

/**
 * Settings of {@link ToastLogger}: project app key, server zone, and whether crashes are reported.
 */
public class ToastLoggerConfiguration {
    private final String appKey;
    private final ServiceZone serviceZone;
    private final boolean enabledCrashReporter;

    /**
     * Fields are copied out, so changing the builder after build leaves this object unchanged.
     */
    private ToastLoggerConfiguration(Builder builder) {
        appKey = builder.appKey;
        serviceZone = builder.serviceZone;
        enabledCrashReporter = builder.enabledCrashReporter;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getAppKey() {
        return appKey;
    }

    public ServiceZone getServiceZone() {
        return serviceZone;
    }

    public boolean isEnabledCrashReporter() {
        return enabledCrashReporter;
    }

    /**
     * Setters return the same builder for chaining, and build may be called several times to make
     * independent configurations.
     */
    public static class Builder {
        private String appKey;
        private ServiceZone serviceZone = ServiceZone.REAL;
        private boolean enabledCrashReporter = true;

        public ToastLoggerConfiguration build() {
            return new ToastLoggerConfiguration(this);
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setEnabledCrashReporter(boolean enabled) {
            this.enabledCrashReporter = enabled;
            return this;
        }

        public Builder setServiceZone(ServiceZone serviceZone) {
            this.serviceZone = serviceZone;
            return this;
        }
    }
}

/*
 * Static read side of the SDK configuration. setConfig stores one PaycoIdConfig, and each
 * config-backed getter reads it, falling back when none is set: empty strings, the REAL
 * environment, KOREAN, a null list, debug and app-state checks off, and service terms on. The
 * simple-account key, secret and login type are fixed values that do not depend on the
 * configuration.
 */
package com.pridalio.android.paycoid.auth;

import com.pridalio.android.paycoid.EnvType;
import com.pridalio.android.paycoid.LangType;
import com.pridalio.android.paycoid.PaycoIdConfig;

import java.util.List;

/**
 * The SDK's settings as its classes read them: those of the PaycoIdConfig given to init (defaults
 * before), and the SDK's own simple-account client.
 */
public final class ServiceConfig {
    private static final String SIMPLE_ACCOUNT_KEY = "PAYCO_SIMPLE_ACCOUNT";
    private static final String SIMPLE_ACCOUNT_SECRET = "PAYCO_SIMPLE_ACCOUNT_SECRET";
    private static final String EASY_LOGIN_TYPE = "PAYCO_EASY_LOGIN";

    /**
     * volatile so a config set on one thread is seen by readers on others; it is replaced whole,
     * never modified here.
     */
    private static volatile PaycoIdConfig config;

    static void setConfig(PaycoIdConfig paycoIdConfig) {
        config = paycoIdConfig;
    }

    public static String getClientId() {
        return config == null ? "" : config.getClientId();
    }

    public static String getClientSecret() {
        return config == null ? "" : config.getClientSecret();
    }

    public static String getServiceProviderCode() {
        return config == null ? "" : config.getServiceProviderCode();
    }

    public static EnvType getEnvType() {
        return config == null ? EnvType.REAL : config.getEnvType();
    }

    public static boolean isDebugEnabled() {
        return config != null && config.isDebug();
    }

    public static LangType getDefaultLang() {
        return config == null ? LangType.KOREAN : config.getLangType();
    }

    public static String getUiColor() {
        return config == null ? "" : config.getUiColor();
    }

    public static String getAppName() {
        return config == null ? "" : config.getAppName();
    }

    public static List<String> getLimitMultiLoginClientIdList() {
        // Returns null rather than an empty list when no config is set, so callers must check for
        // null.
        return config == null ? null : config.getLimitMultiLoginClientIdList();
    }

    /**
     * Unlike the other flags, this one defaults to true when no config is set.
     */
    public static boolean isServiceTerms() {
        return config == null || config.isServiceTerms();
    }

    public static boolean isCheckAppState() {
        return config != null && config.isCheckAppState();
    }

    /**
     * The same value whatever config is set, so simple-account flows use the SDK's own client
     * rather than the app's.
     */
    public static String getSimpleAccountKey() {
        return SIMPLE_ACCOUNT_KEY;
    }

    public static String getSimpleAccountSecret() {
        return SIMPLE_ACCOUNT_SECRET;
    }

    public static String getEasyLoginType() {
        return EASY_LOGIN_TYPE;
    }
}

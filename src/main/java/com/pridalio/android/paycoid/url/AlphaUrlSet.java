/*
 * Alpha environment: the shared development API host and the alpha ID host.
 */
package com.pridalio.android.paycoid.url;

public class AlphaUrlSet extends UrlSet {

    @Override
    String getApiHost() {
        return "dev-apis.platform.example";
    }

    @Override
    String getIdHost() {
        return "alpha-id.payco.com";
    }
}

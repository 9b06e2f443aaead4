/*
 * Live environment: the production API host and the production ID host.
 */
package com.pridalio.android.paycoid.url;

public class LiveUrlSet extends UrlSet {

    @Override
    String getApiHost() {
        return "apis.platform.example";
    }

    @Override
    String getIdHost() {
        return "id.payco.com";
    }
}

/*
 * Demo environment: the shared development API host and the demo ID host.
 */
package com.pridalio.android.paycoid.url;

public class DemoUrlSet extends UrlSet {

    @Override
    String getApiHost() {
        return "dev-apis.platform.example";
    }

    @Override
    String getIdHost() {
        return "demo-id.payco.com";
    }
}

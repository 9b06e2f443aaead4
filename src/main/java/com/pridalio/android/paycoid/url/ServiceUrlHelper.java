/*
 * Returns the service offer page when ThirdPartyStore reports a third party, and the service
 * provision page otherwise, as a string.
 */
package com.pridalio.android.paycoid.url;

import com.pridalio.android.paycoid.storage.ThirdPartyStore;

public class ServiceUrlHelper {

    public static String getServiceUrl(String token, String userLocale) {
        return ThirdPartyStore.getInstance().getThirdParty() ?
                UrlManager.serviceOfferUrl(token, userLocale).toString() :
                UrlManager.serviceProvisionUrl(token, userLocale).toString();
    }

}

/*
 * Same two Gson fields as AgreementRequest: the provider code taken from ServiceConfig at
 * construction and a fixed nextUrl.
 */
package com.pridalio.android.paycoid.model.user;

import com.google.gson.annotations.SerializedName;
import com.pridalio.android.paycoid.auth.ServiceConfig;

public class CallbackRequest {

    /**
     * AppId.
     */
    @SerializedName("serviceProviderCode")
    private String serviceProviderCode = ServiceConfig.getServiceProviderCode();

    /**
     * CallBackUrl.
     */
    @SerializedName("nextUrl")
    private String nextUrl = "https://payco/agreement/appCallback";

}

/*
 * Contract for supplying a map of extra key-value data on request.
 */
package com.pridalio.android.crash;

import java.util.Map;

public interface ExtraDataProvider {

    Map<String, Object> getExtraData();

}

// Stand-in for the attribution SDK's conversion listener (an outside service, not rebuilt): the SDK
// calls it with the install's conversion data, or with the reason it could not get them.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String error);
}

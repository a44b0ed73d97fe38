/*
 * Fetches the device's MSISDN by sending an HTTP HEAD request to the carrier id endpoint read from
 * settings, and reports the result to an MSISDNListener. execute returns at once because the
 * request runs on the shared thread pool, so the listener is called on a pool thread, not the
 * caller's. Each branch below ends in a single listener call: onMSDISDN with the header value, or
 * onError with a message naming the endpoint.
 */
package com.fennenex.browser.features.balancecheck;

import com.fennenex.browser.http.BaseWebContext;
import com.fennenex.browser.http.BaseWebResponse;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;
import com.fennenex.browser.utils.ApplicationHelper;
import com.fennenex.browser.utils.ConnectivityHelper;
import com.fennenex.browser.utils.NtentThreadPool;

import java.util.List;
import java.util.Map;

/**
 * Reads the MSISDN from the response headers of the carrier id endpoint
 */
public class MSISDNRequest extends BaseWebContext {

    /** The header key with the MSISDN */
    public static final String MSISDN_HEADER_KEY = "X-MSISDN";

    /**
     * The listener must be non-null, since every branch calls it without checking.
     */
    public void execute(final MSISDNListener listener) {
        NtentThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // httpHead is inherited from BaseWebContext, and a null result is treated as a
                // failed request.
                BaseWebResponse response =
                        httpHead(SettingsManager.getInstance().readString(SettingDefinition.END_POINT_CARRIER_ID));
                if (response == null) {
                    listener.onError("Null response from "
                            + SettingsManager.getInstance().readString(SettingDefinition.END_POINT_CARRIER_ID));
                } else {
                    Map<String, List<String>> headers = response.getHeaders();
                    if (headers != null) {
                        List<String> msisdnHeaderValues = headers.get(MSISDN_HEADER_KEY);
                        // An empty value list counts as no header. If the header is repeated, only
                        // the first value is passed on, so ["123", "456"] yields "123".
                        if (msisdnHeaderValues != null && msisdnHeaderValues.size() > 0) {
                            listener.onMSDISDN(msisdnHeaderValues.get(0));
                        } else {
                            // The error message adds whether the device is on cellular right now.
                            // That is read through the application context because this class
                            // holds no Context.
                            listener.onError("No MSISDN in response from "
                                    + SettingsManager.getInstance().readString(SettingDefinition.END_POINT_CARRIER_ID)
                                    + ".  isOnCell: " + ConnectivityHelper.isCell(ApplicationHelper.getBaseApplication()));
                        }
                    } else {
                        listener.onError("No headers in response from "
                                + SettingsManager.getInstance().readString(SettingDefinition.END_POINT_CARRIER_ID)
                                + ".  isOnCell: " + ConnectivityHelper.isCell(ApplicationHelper.getBaseApplication()));
                    }
                }
            }
        });
    }

    /**
     * Listener for {@link MSISDNRequest}
     */
    public interface MSISDNListener {

        /**
         * Gets the MSISDN
         * @param msisdn
         */
        public void onMSDISDN(String msisdn);

        /**
         * Gets any errors
         * @param message
         */
        public void onError(String message);

    }
}

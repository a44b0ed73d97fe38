/*
 * Formats a date as a weekday and full month name. The month comes before the day for the US
 * locale, and the day comes before the month for every other locale.
 */
package com.fennenex.browser.utils;

import com.fennenex.browser.NtentBaseApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateFormatUtils {

    public static String formatSearchHistoryDate(Calendar calendar) {
        String dateFormat = "EEEE, MMMM d";
        if (!NtentBaseApplication.getAppContext().getResources().getConfiguration().locale.equals(Locale.US)) {
            dateFormat = "EEEE, d MMMM";
        }

        // The names come from the default locale, while the order is chosen from the resource
        // configuration locale of the app context.
        return new SimpleDateFormat(dateFormat)
                .format(calendar.getTime());
    }
}

/*
 * Sets up each home-screen widget instance in an update so a tap opens the app's launcher activity
 * with a flag asking it to focus the omnibar. For each widget id, a launcher intent is tagged with
 * EXTRA_FOCUS_OMNIBAR, wrapped in a PendingIntent and bound to the widget layout's click target.
 */
package com.fennenex.browser.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.fennenex.browser.R;
import com.fennenex.browser.utils.ApplicationHelper;

public class BrowserAppWidgetProvider extends AppWidgetProvider {

    private static final int REQUEST_CODE_FOCUS_SEARCH = 33;

    public static String EXTRA_FOCUS_OMNIBAR = "focus_omnibar";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        for (int appWidgetId : appWidgetIds) {
            Intent launchMain = ApplicationHelper.getBrandHelper().createLauncherIntent();
            launchMain.putExtra(EXTRA_FOCUS_OMNIBAR, true);
            launchMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Every widget uses the same request code and intent, so all instances share one
            // PendingIntent. FLAG_UPDATE_CURRENT replaces its extras on each update.
            final PendingIntent pendingIntent = PendingIntent.getActivity(context
                    , REQUEST_CODE_FOCUS_SEARCH
                    , launchMain
                    , PendingIntent.FLAG_UPDATE_CURRENT);

            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ntent_widget);
            views.setOnClickPendingIntent(R.id.ntent_launch_widget, pendingIntent);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }
}

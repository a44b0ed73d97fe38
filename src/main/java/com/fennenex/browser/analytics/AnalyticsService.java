/*
 * Uploads stored analytics events to a collector from a short-lived background service.
 * setAlarmIntent schedules a repeating alarm that starts the service every five minutes, and
 * fireOffAnalyticsRequest starts it at once. Each start runs sendOffAnalyticsRequest on the thread
 * pool. That method refreshes miscellaneous events and stops early when nothing is queued.
 * Otherwise it builds an AnalyticsRequest from all stored events plus device, brand and user
 * identifiers, waits for the result and clears stored rows to match, then stops the service.
 */
package com.fennenex.browser.analytics;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.Nullable;

import com.fennenex.browser.NtentBaseApplication;
import com.fennenex.browser.features.balancecheck.MSISDNHelper;
import com.fennenex.browser.http.requests.AnalyticsRequest;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;
import com.fennenex.browser.utils.AnalyticsUtils;
import com.fennenex.browser.utils.ApplicationHelper;
import com.fennenex.browser.utils.CommandLineHelper;
import com.fennenex.browser.utils.NtentThreadPool;

public class AnalyticsService extends Service{
    /**
     * 1000 * 60 * 5 = 300,000 ms, which is five minutes.
     */
    public static final long SESSION_TIMEOUT_MS = 1000 *60 * 5;
    /**
     * This is the repeat interval of the alarm set in setAlarmIntent: 300,000 ms, so one upload
     * attempt every five minutes.
     */
    public static final long REQUEST_TIMER_MS = 1000 * 60 * 5;
    private String mSessionId;
    private String mUniqueUserId;
    private static final String TAG = "AnalyticsServiceTAG_";
    private String mDeviceID;
    /**
     * The lock is static, so sends from any instance of the service run one at a time.
     */
    private static final Object lock = new Object();

    @Override
    public void onCreate() {
        // ANDROID_ID is read once per service instance and sent with every request.
        mDeviceID = Settings.Secure.getString(
                getContentResolver(), Settings.Secure.ANDROID_ID);

        // The session and user ids are captured when the service is created, so later starts of
        // the same instance send the same values.
        mSessionId = AnalyticsManager.getInstance(getBaseContext()).getSessionId();
        mUniqueUserId = AnalyticsManager.getInstance(getBaseContext()).getUid();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and can only be started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The upload runs on the pool so that it stays off the main thread. START_NOT_STICKY means
        // the system does not recreate the service after killing it, and the next alarm starts it
        // again.
        NtentThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                sendOffAnalyticsRequest();
            }
        });
        return Service.START_NOT_STICKY;
    }

    public static void fireOffAnalyticsRequest(Context context) {
        Intent analyticsServiceIntent = new Intent(context,AnalyticsService.class);
        context.startService(analyticsServiceIntent);
    }

    /**
     *Periodic alarm manager to send analytics
     */
    public static void setAlarmIntent(Context pContext) {
        Intent intent = new Intent(pContext, AnalyticsService.class);
        // FLAG_NO_CREATE returns null when no matching PendingIntent exists. As a result the alarm
        // is registered only on the first call, and later calls find the existing intent and do
        // nothing.
        PendingIntent pi = PendingIntent.getService(pContext, 0, intent, PendingIntent.FLAG_NO_CREATE);
        if(pi == null) {
            pi = PendingIntent.getService(pContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            AlarmManager m = (AlarmManager) pContext.getSystemService(Context.ALARM_SERVICE);
             // An RTC alarm does not wake the device. The first run happens immediately, and later
             // runs follow every REQUEST_TIMER_MS.
             m.setRepeating(AlarmManager.RTC, System.currentTimeMillis(), REQUEST_TIMER_MS, pi);
        }
    }

    final void sendOffAnalyticsRequest(){
        synchronized (lock) {
            ApplicationHelper.getBrandHelper().onAnalyticsSent();
            // Miscellaneous events are refreshed before the check, so they count toward
            // hasEventsToSend.
            AnalyticsManager.getInstance(getBaseContext()).updateMiscEvents();
            if (!AnalyticsManager.getInstance(getBaseContext()).hasEventsToSend()){
                // This early return happens outside the try block, so stopSelf is called here
                // directly.
                stopSelf();
                return;
            }
            String brand = (( NtentBaseApplication )this.getApplication()).getBrandHelper().getBrand();
            String MSISDN = MSISDNHelper.getMSISDN(getBaseContext());
            String oneSignalPlayerId = SettingsManager.getInstance().readString(SettingDefinition.ONE_SIGNAL_PLAYER_ID);
            String  defaultBrowser = AnalyticsUtils.getDefaultBrowser(this);
            String imei = ApplicationHelper.getBrandHelper().getIMEI();
            boolean isSystemApp = AnalyticsUtils.checkSystemApp(getBaseContext());
            AnalyticsRequest request = new AnalyticsRequest(
                    AnalyticsManager.getInstance(getBaseContext()).getAllEventsFromDb(),
                    mUniqueUserId,getApplicationContext().getPackageName(),
                    mSessionId.toString(),
                    CommandLineHelper.getUserAgent(),mDeviceID,MSISDN
                    ,brand, oneSignalPlayerId,defaultBrowser,isSystemApp,
                    imei
                    );
            try {
                // The request runs on the pool, and its result is awaited. Events are deleted only
                // once the collector has accepted them, so a failed send keeps them for the next
                // one. The tab-mode rows are already counted in those events, so they go either way.
                NtentThreadPool.getInstance().execute(request);
                // get blocks this pool thread until the request finishes and returns its boolean
                // result.
                if (request.get()) {
                    AnalyticsManager.getInstance(getBaseContext()).deleteAllEvents();
                } else {
                    AnalyticsManager.getInstance(getBaseContext()).db.deleteAllTabEvents();
                }
                // The current main activity state is recorded after every send attempt that did
                // not throw, whether or not the collector accepted the batch.
                AnalyticsManager.getInstance(getBaseContext()).addCurrentMainActivityState();
            }
            catch (Exception ignore) {

            }
            finally {
                // Any exception skips the deletion and the state record, but the service still
                // stops itself.
                stopSelf();
            }
        }
    }
}

/*
 * Stand-in for the browser engine (org.chromium), which is not available: the activity base that
 * starts the engine before the browser screen is built. Loading the native library takes no time
 * here, so onCreate runs the whole start-up at once; the start/resume/pause/stop/new-intent calls
 * reach the *WithNative hooks once it has finished.
 */
package org.chromium.chrome.browser.init;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;

import org.chromium.ui.base.DeviceFormFactor;

public abstract class AsyncInitializationActivity extends FragmentActivity {

    protected final Handler mHandler = new Handler();

    private Bundle savedInstanceState;
    private boolean nativeInitialized;
    private long lastUserInteractionTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        preInflationStartup();
        setContentView();
        postInflationStartup();
        initializeCompositor();
        finishNativeInitialization();
        // Set last, after the whole start-up has run inside onCreate. Because onStart and the
        // later callbacks come after onCreate, every *WithNative hook fires in this stub, whereas
        // the engine's base holds them back until its native library has finished loading.
        nativeInitialized = true;
    }

    public void preInflationStartup() {
    }

    protected abstract void setContentView();

    public void postInflationStartup() {
    }

    public void initializeCompositor() {
    }

    public void finishNativeInitialization() {
    }

    public void onStartWithNative() {
    }

    public void onResumeWithNative() {
    }

    public void onPauseWithNative() {
    }

    public void onStopWithNative() {
    }

    public void onNewIntentWithNative(Intent intent) {
    }

    @Override
    public void onStart() {
        super.onStart();
        if (nativeInitialized) onStartWithNative();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (nativeInitialized) onResumeWithNative();
    }

    @Override
    public void onPause() {
        if (nativeInitialized) onPauseWithNative();
        super.onPause();
    }

    @Override
    public void onStop() {
        if (nativeInitialized) onStopWithNative();
        super.onStop();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (nativeInitialized) onNewIntentWithNative(intent);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        lastUserInteractionTime = SystemClock.elapsedRealtime();
    }

    public Bundle getSavedInstanceState() {
        return savedInstanceState;
    }

    public long getLastUserInteractionTime() {
        return lastUserInteractionTime;
    }

    public boolean isTablet() {
        return DeviceFormFactor.isTablet(this);
    }
}

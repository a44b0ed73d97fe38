/*
 * Marshals work onto the thread whose Looper was current when setUpHandler ran, either by posting
 * Runnables directly or by wrapping a ReceiveListener so its callback is posted.
 */
package com.fennenex.browser.utils;

import android.os.Handler;

public class ThreadUtils {
	static Handler handler;

	/**
	 * Must run before runOnUiThread or any wrapper's onReceive, since handler starts null. It must
	 * also run on a thread with a Looper, which is the main thread when called from the UI.
	 */
	public static void setUpHandler() {
		handler = new Handler();
	}

	public static void runOnUiThread(Runnable r) {
		handler.post(r);
	}


    public static ReceiveListener getWrapperListener(ReceiveListener listener) {
        return new ListenerWrapper(listener);
    }

    /**
     * Hands value to the listener on the handler's thread.
     */
    public static void executeOnUi(ReceiveListener listener, Object value) {
        getWrapperListener(listener).onReceive(value);
    }

    public interface ReceiveListener<T> {
        public void onReceive(T t);
    }

    /**
     * Each onReceive posts one Runnable, so the wrapped listener runs later on the handler's
     * thread rather than on the caller's.
     */
    public static class ListenerWrapper implements ReceiveListener {

        ReceiveListener mListener;

        public ListenerWrapper(ReceiveListener l) {
            mListener = l;
        }

        @Override
        public void onReceive(final Object t) {
            ThreadUtils.handler.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onReceive(t);
                }
            });
        }
    }
}

/*
 * Defers fetching a remote bitmap's dimensions until an executor runs the task. get() then returns
 * the decoded options, or null on an I/O error.
 */
package com.fennenex.browser.http.requests;

import android.graphics.BitmapFactory;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Runs a GetBitmapDimensionsWebRequest as a FutureTask.
 */
public class GetBitmapDimensionsRequest extends FutureTask<BitmapFactory.Options> {

    public GetBitmapDimensionsRequest(final String bitmapUrl) {

        super(new Callable<BitmapFactory.Options>() {
            @Override
            public BitmapFactory.Options call() {
                // A fresh request object is made on each run.
                GetBitmapDimensionsWebRequest request = new GetBitmapDimensionsWebRequest(bitmapUrl);
                return request.execute();
            }
        });
    }
}

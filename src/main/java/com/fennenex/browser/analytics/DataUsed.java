package com.fennenex.browser.analytics;

public class DataUsed{
    /**
     * The uptime is whatever the caller passed. The database hands back data_used via getLong.
     */
    private long mUptime;
    private long mDataUsed;

    public DataUsed (long uptime, long dataUsed) {
        mUptime = uptime;
        mDataUsed = dataUsed;
    }

    public long getUptime(){
        return mUptime;
    }

    public long getDataUsed(){
        return mDataUsed;
    }
}

/*
 * Holds one track-data row as a plain mutable value. The helper builds one per cursor row with the
 * four-argument constructor, and callers read its fields or getters to decide on retries and send
 * state. The two-argument constructor leaves retryCount at 0 and isSending null.
 */
package com.wm.netpoweranalysis.sqlite;

/**
 * One row of the GartetoTrack table. The fields follow the _id, _TRACK_DATA, _RETRY_COUNT and
 * _IS_SENDING columns; _UPTIME is not carried.
 */
public class TrackData {

    public int _id;
    public String trackData;
    public int retryCount;
    public String isSending;

    public TrackData() {
    }

    public TrackData(int _id, String trackData) {
        this._id = _id;
        this.trackData = trackData;
    }

    public TrackData(int _id, String trackData, int retryCount, String isSending) {
        this._id = _id;
        this.trackData = trackData;
        this.retryCount = retryCount;
        this.isSending = isSending;
    }

    public String getIsSending() {
        return isSending;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getTrackData() {
        return trackData;
    }

    public int get_id() {
        return _id;
    }

    public void setIsSending(String isSending) {
        this.isSending = isSending;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setTrackData(String trackData) {
        this.trackData = trackData;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    /**
     * retryCount is printed inside quotes like the string fields, so a count of 3 appears as
     * retryCount='3'.
     */
    @Override
    public String toString() {
        return "TrackData{" +
                "_id=" + _id +
                ", trackData='" + trackData + '\'' +
                ", retryCount='" + retryCount + '\'' +
                ", isSending='" + isSending + '\'' +
                '}';
    }
}

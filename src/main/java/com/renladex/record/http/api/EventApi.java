/*
 * Describes an event upload request. The private fields carry the event's values, and getApi and
 * getBodyType give its path and say the values go as a form body. Only oaid and priorityType can
 * change after construction.
 */
package com.renladex.record.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;
import com.renladex.record.BuildConfig;
import com.renladex.record.MyApplication;

/**
 * Same endpoint and form body as AdReportApi, without the ad fields.
 */
public class EventApi implements IRequestApi, IRequestType {
    /**
     * Field initializers run in order at construction. pkgName's initializer calls getInstance and
     * then getPackageName on the result, so building an EventApi before MyApplication.onCreate
     * throws NullPointerException.
     */
    private String vestId = "YOUR_VEST_ID";
    private String version = "1";
    private String osType = "android";
    private String oaid;
    /**
     * Read once, when the object is constructed.
     */
    private String pkgName = MyApplication.getInstance().getPackageName();
    private String eventType = "1";
    /**
     * The name of the product flavor the build was made from, fixed at compile time.
     */
    private String channel = BuildConfig.FLAVOR;
    /**
     * Stays 0 unless setPriorityType is called. oaid stays null until set.
     */
    private int priorityType;

    /**
     * No other setters exist, so every remaining field keeps the value it was given at
     * construction.
     */
    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setPriorityType(int priorityType) {
        this.priorityType = priorityType;
    }

    @NonNull
    @Override
    public String getApi() {
        return "event/data/upload.do";
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }
}

/*
 * Describes an ad-event upload sent as a form to event/data/upload.do. Channel and package name
 * come from BuildConfig and the remaining values are fixed. The callers set oaid, ad type,
 * priority and eCPM through the setters. An unset int field stays 0 and an unset string stays
 * null.
 */
package com.renladex.record.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;
import com.renladex.record.BuildConfig;

public class AdReportApi implements IRequestApi, IRequestType {

    private String vestId = "YOUR_VEST_ID";
    private String productId = "YOUR_PRODUCT_ID";
    private String version = "1";
    private String channel = BuildConfig.FLAVOR;
    private String osType = "android";
    private String oaid;
    /**
     * Always "1", since no setter changes it.
     */
    private String eventType = "1";
    private int priorityType;
    private int adType;
    private String adEcpm;
    private String pkgName = BuildConfig.APPLICATION_ID;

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

    public void setAdEcpm(String ecpm){
        adEcpm = ecpm;
    }

    public void setAdType(int adType){
        this.adType = adType;
    }

    public void setOaid(String oaid){
        this.oaid = oaid;
    }

    public void setPriorityType(int priorityType){
        this.priorityType = priorityType;
    }

}

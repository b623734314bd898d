/*
 * Describes a form request to review/reviewRecord.do that carries a fixed vestId and version. The
 * oaid stays null until setOaid is called, so callers should set it before sending the request.
 */
package com.renladex.record.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class ReviewRecordApi implements IRequestApi, IRequestType {
    private String vestId = "YOUR_VEST_ID";
    private String version = "1";
    private String oaid;

    @Override
    @NonNull
    public BodyType getBodyType() {
        return BodyType.FORM;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    @NonNull
    @Override
    public String getApi() {
        return "review/reviewRecord.do";
    }
}

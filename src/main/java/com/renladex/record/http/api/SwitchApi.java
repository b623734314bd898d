/*
 * Names the common-config request. getApi builds the path from a fixed query plus the oaid read
 * through CommonDataCacheUtils, and the request is sent with a JSON body type.
 */
package com.renladex.record.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;
import com.renladex.record.util.CommonDataCacheUtils;

/**
 *    desc   : 切换接口
 */
public final class SwitchApi implements IRequestApi,IRequestType {

    @NonNull
    @Override
    public String getApi() {
        // Query string is rebuilt on each call from the cached oaid, or an empty value when none
        // is cached. It carries no configType.
        return "config/getCommonConfig.do?vestId=YOUR_VEST_ID&version=1&oaid="+ CommonDataCacheUtils.getString("local_oaid","");
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        // JSON here, unlike the form body of EventApi.
        return BodyType.JSON;
    }

}

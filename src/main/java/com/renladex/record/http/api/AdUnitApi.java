package com.renladex.record.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;
import com.renladex.record.util.CommonDataCacheUtils;

public final class AdUnitApi implements IRequestApi,IRequestType {

    @NonNull
    @Override
    public String getApi() {
        // Built on every call, so it uses the oaid cached at that moment, or an empty value when
        // none is cached. Differs from SwitchApi only in configType=1.
        return "config/getCommonConfig.do?vestId=YOUR_VEST_ID&version=1&oaid="+ CommonDataCacheUtils.getString("local_oaid","") +"&configType=1";
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

}

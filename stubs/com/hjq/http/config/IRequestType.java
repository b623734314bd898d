// Stand-in for EasyHttp's IRequestType (EasyHttp is not served by Maven Central): only the member the request classes implement.
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

public interface IRequestType {

    // how the request's fields are sent
    BodyType getBodyType();
}

// Stand-in for EasyHttp's BodyType (EasyHttp is not served by Maven Central): the two kinds the request classes use.
package com.hjq.http.model;

public enum BodyType {
    FORM,
    JSON
}

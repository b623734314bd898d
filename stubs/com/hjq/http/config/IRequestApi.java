// Stand-in for EasyHttp's IRequestApi (EasyHttp is not served by Maven Central): only the member the request classes implement.
package com.hjq.http.config;

public interface IRequestApi {

    // path of the request, relative to the server's address
    String getApi();
}

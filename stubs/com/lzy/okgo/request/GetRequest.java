// Stand-in for OkGo 2.x (not served): a GET request.
package com.lzy.okgo.request;

import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request generateRequest() {
        return new Request.Builder().url(buildUrl()).headers(headers.build()).tag(tag).get().build();
    }
}

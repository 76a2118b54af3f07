package helpers;

import okhttp3.Request;
import request.ApiRequest;

/** Builds an OkHttp GET request; 16 is the only kind the app makes. */
public final class RequestBuilder {
    private final Request.Builder builder = new Request.Builder();

    public RequestBuilder(int kind) {
    }

    public RequestBuilder url(String url) {
        builder.url(url);
        return this;
    }

    public ApiRequest build() {
        return new ApiRequest(builder.build());
    }
}

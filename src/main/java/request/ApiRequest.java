package request;

import okhttp3.Request;

public final class ApiRequest {
    public final Request request;

    public ApiRequest(Request request) {
        this.request = request;
    }
}

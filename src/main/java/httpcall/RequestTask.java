package httpcall;

import httpclient.HttpClient;
import okhttp3.Callback;
import request.ApiRequest;

/** One call of a request; the callback runs on OkHttp's thread. */
public final class RequestTask {
    private final HttpClient client;
    private final ApiRequest request;

    public RequestTask(HttpClient client, ApiRequest request) {
        this.client = client;
        this.request = request;
    }

    public void enqueue(Callback callback) {
        client.client.newCall(request.request).enqueue(callback);
    }
}

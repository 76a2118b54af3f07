package httpclient;

import okhttp3.OkHttpClient;

public final class HttpClient {
    public final OkHttpClient client;

    public HttpClient(HttpClientBuilder builder) {
        client = builder.builder.build();
    }
}

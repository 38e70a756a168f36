/*
 * Hands out one of three builders from an ApiClient lazily, as a Function0. The int given at
 * construction decides which getter invoke calls, so one class can serve three different
 * callbacks.
 */
package app.api4;

import cz.prinenix.api.idk.infrastructure.ApiClient;

public final class ClientCall implements kotlin.jvm.functions.Function0 {
    public final int which;
    public final ApiClient client;

    public ClientCall(ApiClient apiClient, int i) {
        this.which = i;
        this.client = apiClient;
    }

    @Override
    public final Object invoke() {
        // 0 gives the Retrofit builder and 1 the client builder; any other value, such as 2 or -1,
        // gives the default client builder.
        switch (this.which) {
            case 0:
                return this.client.getRetrofitBuilder();
            case 1:
                return this.client.getClientBuilder();
            default:
                return this.client.getDefaultClientBuilder();
        }
    }
}

package app.api4;

import cz.prinenix.api.idk.infrastructure.ApiClient;

/**
 * Deferred factory that picks one of three builder calls on the same client by index.
 */
public final class ClientCall implements mu.a_2 {
    public final int which;
    public final ApiClient client;

    public ClientCall(ApiClient apiClient, int i) {
        this.which = i;
        this.client = apiClient;
    }

    @Override
    public final Object invoke() {
        switch (this.which) {
            case 0:
                return ApiClient.createRetrofitBuilder(this.client);
            case 1:
                return ApiClient.resolveClientBuilder(this.client);
            // Any value other than 0 or 1 falls through to the default client builder.
            default:
                return ApiClient.createDefaultClientBuilder(this.client);
        }
    }
}

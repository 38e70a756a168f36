/*
 * Wraps an ApiClient as a no-argument function whose invoke returns one of the client's builders,
 * picked by the kind fixed at construction.
 */
package app.client3;

import cz.prinenix.api.bff_widgets.v2.infrastructure.ApiClient;

import kotlin.jvm.functions.Function0;

public final class ApiClientProvider implements Function0 {

    public final int kind;

    public final ApiClient client;

    public ApiClientProvider(ApiClient apiClient, int i) {
        this.kind = i;
        this.client = apiClient;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 yields the Retrofit builder and 1 the client builder; every other value, such as
        // 2 or -1, falls to the default client builder.
        switch (this.kind) {
            case 0:
                return this.client.getRetrofitBuilder();
            case 1:
                return this.client.getClientBuilder();
            default:
                return this.client.getDefaultClientBuilder();
        }
    }
}

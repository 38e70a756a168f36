/*
 * Returns one of three builders from a shared ApiClient, depending on the kind fixed at
 * construction.
 */
package app.client2;

import cz.prinenix.api.bff_maps.v3.infrastructure.ApiClient;

import kotlin.jvm.functions.Function0;

public final class ApiClientSupplier implements Function0 {
    public final /* synthetic */ int kind;
    public final ApiClient client;

    public /* synthetic */ ApiClientSupplier(ApiClient apiClient, int i) {
        this.kind = i;
        this.client = apiClient;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 returns the Retrofit builder and 1 the client builder; any other value, negatives
        // included, returns the default client builder.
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

/*
 * Supplies one of the ApiClient's builders on demand: kind 0 gives getRetrofitBuilder, kind 1
 * gives getClientBuilder, and any other value gives getDefaultClientBuilder. The getter is called
 * on each invoke, not at construction.
 */
package app.api2;

import cz.prinenix.api.bff_common.v2.infrastructure.ApiClient;

public final class ApiClientProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ApiClient client;

    public ApiClientProvider(ApiClient client, int kind) {
        this.kind = kind;
        this.client = client;
    }

    public final Object invoke() {
        switch (kind) {
            case 0:
                return this.client.getRetrofitBuilder();
            case 1:
                return this.client.getClientBuilder();
            default:
                return this.client.getDefaultClientBuilder();
        }
    }
}

/*
 * Supplier that returns one of three builders from the same ApiClient, chosen by variant: 0 gives
 * the Retrofit builder and 1 the client builder. Nothing is cached here, so each invoke calls the
 * getter again.
 */
package app.vehicle6;

import cz.prinenix.api.bff_car_configurator.v3.infrastructure.ApiClient;
import kotlin.jvm.functions.Function0;

public final class ApiClientProvider implements Function0 {

    public final int variant;
    public final ApiClient client;

    public ApiClientProvider(ApiClient apiClient, int i) {
        this.variant = i;
        this.client = apiClient;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.client.getRetrofitBuilder();
            case 1:
                return this.client.getClientBuilder();
            // Any variant other than 0 or 1 falls through to the default client builder.
            default:
                return this.client.getDefaultClientBuilder();
        }
    }
}

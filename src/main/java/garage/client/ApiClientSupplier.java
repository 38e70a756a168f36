/*
 * Hands out one of three builders of an ApiClient through Function0. Each invoke calls the
 * selected getter again, so whether the same builder is returned each time depends on ApiClient.
 */
package garage.client;

import cz.prinenix.api.bff_garage.v2.infrastructure.ApiClient;
import kotlin.jvm.functions.Function0;

public final class ApiClientSupplier implements Function0 {
    public final int kind;
    public final ApiClient client;

    public ApiClientSupplier(ApiClient client, int kind) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public final Object invoke() {
        // kind selects which value is built from the client
        switch (kind) {
            case 0:
                return client.getRetrofitBuilder();
            case 1:
                return client.getClientBuilder();
            // Every kind other than 0 and 1, negatives included, returns the default client
            // builder.
            default:
                return client.getDefaultClientBuilder();
        }
    }
}

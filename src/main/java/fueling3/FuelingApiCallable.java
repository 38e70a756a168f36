/*
 * Zero-argument function that returns one of three builders from the held ApiClient, picked by the
 * fixed variant: 0 gives the Retrofit builder, 1 gives the client builder, and anything else gives
 * the default client builder.
 */
package fueling3;

import cz.prinenix.api.bff_fueling.v2.infrastructure.ApiClient;

import kotlin.jvm.functions.Function0;

public final class FuelingApiCallable implements Function0 {
    public final int variant;
    public final ApiClient apiClient;

    public FuelingApiCallable(ApiClient apiClient, int i) {
        this.variant = i;
        this.apiClient = apiClient;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        ApiClient apiClient = this.apiClient;
        // the variant selects which lazily created value is produced
        switch (i) {
            case 0:
                return apiClient.getRetrofitBuilder();
            case 1:
                return apiClient.getClientBuilder();
            // Every variant other than 0 and 1, negatives included, ends here.
            default:
                return apiClient.getDefaultClientBuilder();
        }
    }
}

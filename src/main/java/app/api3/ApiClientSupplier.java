package app.api3;

import cz.prinenix.api.bff_vehicle_status.v2.infrastructure.ApiClient;

import kotlin.jvm.functions.Function0;

/**
 * The builder it yields depends on mode: 0 gives retrofitBuilderFor, 1 gives clientBuilderFor, and
 * any other value gives createDefaultClientBuilder.
 */
public final class ApiClientSupplier implements Function0 {
    public final int mode;
    public final ApiClient client;

    public ApiClientSupplier(ApiClient client, int n) {
        this.mode = n;
        this.client = client;
    }

    @Override
    public final Object invoke() {
        int n = mode;
        if (n != 0) {
            if (n != 1) {
                return this.client.getDefaultClientBuilder();
            }
            return this.client.getClientBuilder();
        }
        return this.client.getRetrofitBuilder();
    }
}

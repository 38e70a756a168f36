/*
 * Returns one of three builders from an ApiClient, chosen by the integer given at construction,
 * each time the no-argument function is invoked.
 */
package app.api.bridge;

import app.functions.Function0;
import cz.prinenix.api.bff.v1.infrastructure.ApiClient;

public final class ApiClientSupplier implements Function0 {
    public final ApiClient clientBuilderFor;
    public final int type;

    public ApiClientSupplier(ApiClient client, int i) {
        this.type = i;
        this.clientBuilderFor = client;
    }

    @Override
    public final Object invoke() {
        // Type 0 yields the Retrofit builder and 1 the client builder; any other value, such as 2
        // or -1, yields the default client builder.
        switch (this.type) {
            case 0:
                return this.clientBuilderFor.getRetrofitBuilder();
            case 1:
                return this.clientBuilderFor.getClientBuilder();
            default:
                return this.clientBuilderFor.getDefaultClientBuilder();
        }
    }
}

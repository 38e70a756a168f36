/*
 * Supplies one of three builders from the same ApiClient, chosen by index: 0 gives the Retrofit
 * builder, 1 the client builder, and any other value the default client builder.
 */
package app.vehicle.maintenance;

import cz.prinenix.api.bff_vehicle_maintenance.v3.infrastructure.ApiClient;

import kotlin.jvm.functions.Function0;

public final class ApiClientSupplier implements Function0 {

    public final int index;
    public final ApiClient client;

    public ApiClientSupplier(final ApiClient client, final int index) {
        this.index = index;
        this.client = client;
    }

    @Override
    public final Object invoke() {
        switch(this.index) {
            case 0:
                return this.client.getRetrofitBuilder();
            case 1:
                return this.client.getClientBuilder();
            default:
                return this.client.getDefaultClientBuilder();
        }
    }
}

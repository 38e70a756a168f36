/*
 * Function0 that returns one of three builders from a shared ApiClient, chosen by classId.
 */
package app.resources;

import cz.prinenix.api.bff_maps.v2.infrastructure.ApiClient;

import kotlin.jvm.functions.Function0;

public final class ApiClientSupplier implements Function0 {
    // Selects which branch of invoke() runs.
    public final int classId;
    public final ApiClient client;

    public ApiClientSupplier(ApiClient client, int classId) {
        this.classId = classId;
        this.client = client;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return this.client.getRetrofitBuilder();
            case 1:
                return this.client.getClientBuilder();
            // Any classId other than 0 or 1 lands here; for example 2 or 7 both return
            // getDefaultClientBuilder().
            default:
                return this.client.getDefaultClientBuilder();
        }
    }
}

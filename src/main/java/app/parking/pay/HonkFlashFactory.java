/*
 * Producer that, on each invoke, subscribes through the ApiClient2 to the "vehicle-access" /
 * "honk-and-flash" request and wraps the returned flow in a SwitchedFlow of kind 29.
 */
package app.parking.pay;

import app.poi.SwitchedFlow;
import app.action3.Producer;

import app.api.ApiClient2;
import app.api.ApiRequest;

public final class HonkFlashFactory implements Producer {
    public final ApiClient2 source;

    public HonkFlashFactory(ApiClient2 backendApiClient) {
        this.source = backendApiClient;
    }

    @Override
    public final Object invoke() {
        // Each call builds a fresh request and wrapper; this object keeps nothing between calls.
        return new SwitchedFlow(this.source.subscribe(new ApiRequest("vehicle-access", "honk-and-flash")), 29);
    }
}

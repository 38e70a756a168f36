/*
 * Requests the charging update-battery-support command. Each invoke builds a fresh ApiRequest and
 * subscribes to it through the held ApiClient2. It returns that subscription wrapped first in a
 * MappedFlow and then in a SwitchedFlow.
 */
package app.vehicle5;

import app.action3.Producer;

import app.api.ApiClient2;

import app.api.ApiRequest;

import app.poi.SwitchedFlow;

import billing.address.MappedFlow;

public final class UpdateBatterySupportAction implements Producer {
    public final ApiClient2 chargingRepository;

    public UpdateBatterySupportAction(ApiClient2 chargingRepository) {
        this.chargingRepository = chargingRepository;
    }

    @Override
    public final Object invoke() {
        ApiRequest cmd = new ApiRequest("charging", "update-battery-support");
        ApiClient2 $this$map$iv = this.chargingRepository;
        return new SwitchedFlow(new MappedFlow($this$map$iv.subscribe(cmd), 23), 13);
    }
}

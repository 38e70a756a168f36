/*
 * Producer that builds a flow of charging updates. It subscribes to the
 * charging/update-battery-support request, wraps that flow in CommissionWithSpecs and runs a
 * NullEmitter action at collection start.
 */
package app.power;

import app.action3.Producer;

import app.api.ApiClient2;
import app.api.ApiRequest;

import billing.address.CommissionWithSpecs;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ChargingUpdateAction implements Producer {

    public final ApiClient2 client;

    public ChargingUpdateAction(ApiClient2 apiClient2) {
        this.client = apiClient2;
    }

    @Override
    public Object invoke() {
        Flow sendBatterySupportCommand = this.client.subscribe(new ApiRequest("charging", "update-battery-support"));
        CommissionWithSpecs commissionWithSpecs = new CommissionWithSpecs(sendBatterySupportCommand, 29);
        // distinctUntilChanged drops any value equal to the one just before it, so repeated
        // identical results reach collectors once.
        return FlowKt.distinctUntilChanged(FlowKt.onStart(commissionWithSpecs, new NullEmitter(2, null)));
    }
}

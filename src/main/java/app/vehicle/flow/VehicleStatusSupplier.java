/*
 * Producer that turns a payment option source into a flow. The source is debounced, then each
 * value is mapped through a ParkingStateFlow that is given this supplier.
 */
package app.vehicle.flow;

import app.account2.PaymentOptionType;

import app.action3.FlowHelper;
import app.action3.Producer;

import app.collect.Flow;
import app.collect.FlowUtils;

import app.parking.ParkingStateFlow;

import app.screens2.EnrollmentScreenKt;

import app.billing.session.VehicleStatusMapper;

public final class VehicleStatusSupplier implements Producer {
    public final PaymentOptionType source;
    public final VehicleStatusMapper owner;

    public VehicleStatusSupplier(PaymentOptionType source, VehicleStatusMapper owner) {
        this.source = source;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        kotlinx.coroutines.flow.Flow souceFlow = (kotlinx.coroutines.flow.Flow) FlowHelper.toFlow(source);
        // Debouncing comes before the mapping, so bursts of source values reach ParkingStateFlow
        // variant 17 as fewer items.
        return FlowUtils.mapWith(EnrollmentScreenKt.debounceFlow(souceFlow), new ParkingStateFlow(null, this, 17));
    }
}

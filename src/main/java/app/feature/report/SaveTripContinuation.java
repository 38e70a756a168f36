/*
 * Suspension record for EffectCollector2.onRouteResult. Its public fields keep a report, text
 * values, a consumption, a routes list and a view model across a suspension, while result and
 * label track resumption.
 */
package app.feature.report;

import java.util.ArrayList;

import app.climate4.EffectCollector2;
import app.vehicle.delivery.WltpConsumption;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SaveTripContinuation extends ContinuationImpl {
    
    public ReportState report;
    
    public String code;
    public String name;
    public String vin;
    public WltpConsumption consumption;
    public String licensePlate;
    public ArrayList routes;
    public String region;
    public String note;
    public String fromDate;
    public String toDate;
    
    public TripListViewModel viewModel;
    
    public int label;
    
    public Object result;
    
    public final EffectCollector2 collector;

    public SaveTripContinuation(final EffectCollector2 collector, final Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // ORing Integer.MIN_VALUE sets label's sign bit and keeps its low bits, so onRouteResult,
        // called with a null first argument and this record, gets a flagged label.
        this.label |= Integer.MIN_VALUE;
        return this.collector.onRouteResult(null, this);
    }
}

/*
 * A single Function0 that does one of ten jobs, chosen by kind. Eight cases read a validity
 * tracker from a field of the receiver and return its isValid result. Case 3 returns the receiver
 * itself as an ErrorResult, and case 4 returns the last index of the receiver's item list.
 */
package app.coroutine;

import solbevo.data.VentilationStatusRepository;
import app.account2.SessionFactoryAction;
import app.airconditioning.AirConditioningStore;
import app.cache2.ValidityTracker;
import app.charging5.FeedState;
import app.charging8.QuadaRiaRepository;
import kotlin.collections.CollectionsKt;
import app.departure.DeparturePlanRepository;
import app.departures.DepartureHost;
import app.flow3.ErrorResult;
import app.fuel.level.RangeIceRepository;
import kotlin.jvm.functions.Function0;
import app.state7.FlowSupplier;
import belrozo.BelroZoRepository;
import java.util.Collection;

public final class ServiceAccessor implements Function0 {

    /**
     * Selects the switch case. Each case casts the receiver without checking, so the kind must
     * match the receiver's type, or a ClassCastException follows.
     */
    public final int kind;
    public final Object receiver;

    public ServiceAccessor(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {

        // Any kind outside 0 to 8, including negative ones, falls to the default case, which
        // expects a QuadaRiaRepository.
        switch (kind) {
            case 0:
                return ((ValidityTracker) ((VentilationStatusRepository) receiver).transactionRunner).isValid();
            case 1:
                return ((ValidityTracker) ((BelroZoRepository) receiver).transactionManager).isValid();
            case 2:
                // The receiver is cast to DepartureHost and then to DeparturePlanRepository, so it
                // must be both.
                return ((ValidityTracker) ((DeparturePlanRepository) (DepartureHost) receiver).scheduler).isValid();
            case 3:
                return (ErrorResult) receiver;
            case 4:
                // getIndices gives the range 0 to size-1, and getLast gives its upper end. Three
                // items give 2, and an empty list gives -1.
                return CollectionsKt.getIndices((Collection) ((FeedState) receiver).getItems()).getLast();
            case 5:
                return ((ValidityTracker) ((RangeIceRepository) receiver).transactionRunner).isValid();
            case 6:
                return ((ValidityTracker) ((SessionFactoryAction) receiver).sessionSource.retryPolicy).isValid();
            case 7:
                return ((ValidityTracker) ((app.usecase.StateUseCase) ((FlowSupplier) receiver).fallbackFlow).validity).isValid();
            case 8:
                return ((ValidityTracker) ((AirConditioningStore) receiver).validityTracker).isValid();
            default:
                return ((ValidityTracker) ((QuadaRiaRepository) receiver).lifecycle).isValid();
        }
    }
}

package app.charging10;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Wraps source in a TripStatisticsValueMapper whose mode is picked by index; any index other than
 * 0 or 1 uses mode 2.
 */
public final class ChargingTransformFlow implements Flow {

    public final Flow source;
    public final TripStatisticsRepository transform;
    public final int index;

    public ChargingTransformFlow(Flow source, TripStatisticsRepository transform, int index) {
        this.source = source;
        this.transform = transform;
        this.index = index;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.index) {
            case 0: {
                TripStatisticsValueMapper filtered = new TripStatisticsValueMapper(collector, this.transform, 0);
                Object result = this.source.collect(filtered, continuation);
                // COROUTINE_SUSPENDED must be passed up unchanged so the caller suspends; any
                // other finished result becomes Unit.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
            case 1: {
                // The same wrapping as case 0, with mapper mode 1.
                TripStatisticsValueMapper filtered = new TripStatisticsValueMapper(collector, this.transform, 1);
                Object result = this.source.collect(filtered, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
            default: {
                // The fallback case, for index 2 and any other value.
                TripStatisticsValueMapper filtered = new TripStatisticsValueMapper(collector, this.transform, 2);
                Object result = this.source.collect(filtered, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
        }
    }
}

package app.flow10;

import kotlin.coroutines.Continuation;

/** A store that sign-out and the session's end clear ({@link app.charging8.StoreClearer}: the offline events). */
public interface StoreClearable extends ParkingManeuver {
    Object clear(Continuation continuation);
}

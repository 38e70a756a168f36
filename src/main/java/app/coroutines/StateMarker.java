package app.coroutines;

/**
 * Which app-rating analytics events were already logged, so that each is logged once.
 */
public interface StateMarker {
    boolean sawAppRatingAppCrash();

    void markAppRatingAppCrashSeen();

    boolean sawAppRatingBackendError();

    void markAppRatingBackendErrorSeen();

    boolean sawAppRatingVehicleActive();

    void markAppRatingVehicleActiveSeen();
}

package app.feedback2;

/**
 * Topic of a piece of vehicle or app feedback, as the feedback service names it.
 */
public enum FeedbackCategory {
    MobileApp,
    DriveAndCharging,
    Exterior,
    Interior,
    Infotainment,
    OnlineConnectivity,
    AssistanceSystems,
    EngineAndTransmission,
    Others
}

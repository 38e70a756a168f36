package app.feedback2;

/**
 * Topic the user picked on the feedback form; None while nothing is picked.
 */
public enum FeedbackTopic {
    None,
    Exterior,
    Interior,
    Infotainment,
    OnlineConnectivity,
    ChargingAndDriving,
    AssistanceSystems,
    EngineAndTransmission,
    Others
}

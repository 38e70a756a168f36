package app.feedback

/** The part of the car that the feedback form is about; None until the user picks one. */
enum class FeedbackCategory {
    None,
    Exterior,
    Interior,
    Infotainment,
    OnlineConnectivity,
    ChargingAndDriving,
    AssistanceSystems,
    EngineAndTransmission,
    Others,
}

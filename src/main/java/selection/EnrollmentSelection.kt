package selection

/**
 * The vehicle chosen for enrollment, as the enrollment flow starter reads it (di23 definition 27
 * passes the intro holder): the intro the enrollment screens share, whose platform and VIN start
 * the flow.
 */
typealias EnrollmentSelection = app.state.IntroHolder

package app.session5

/** The channel of trip events (for example a detected shake) that a session reads. */
interface TripEvents

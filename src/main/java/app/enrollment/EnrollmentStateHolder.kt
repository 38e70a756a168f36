package app.enrollment

/** Holds the enrollment screens' state; [app.state.EnrollmentStateStore] is the one bound. */
interface EnrollmentStateHolder

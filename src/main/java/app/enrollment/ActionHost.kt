package app.enrollment

/**
 * The navigator as the enrollment screens hold it.
 */
interface ActionHost

package app.dashboard2

/**
 * The common type of the trip statistics models and their input checks.
 */
interface BraveLinViewModel

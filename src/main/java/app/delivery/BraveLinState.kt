package app.delivery

/**
 * A session whose stop signal and validity the delivery flow updates (see DeliveryStateUpdate).
 */
interface BraveLinState : SessionSource

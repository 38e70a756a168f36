package app.charging.session

/**
 * A source of public charging sessions: the headless charging repository
 * (app.veltelio.ChargingStatusRepository) that starts and stops them and polls their status.
 */
interface ChargingSessionSource

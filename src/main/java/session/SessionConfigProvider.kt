package session

/**
 * Settings of the pay-to-fuel session; the polling service takes its timings from its own
 * constants.
 */
class SessionConfigProvider

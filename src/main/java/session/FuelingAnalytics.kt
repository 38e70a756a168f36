package session

/**
 * Analytics of the pay-to-fuel session; the polling service reports no events of its own.
 */
class FuelingAnalytics

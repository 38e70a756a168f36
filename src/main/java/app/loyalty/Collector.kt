package app.loyalty

/**
 * Gives the reward screens the member store (enrolment, referral, selected tab).
 */
class Collector(val store: FeedRepository)

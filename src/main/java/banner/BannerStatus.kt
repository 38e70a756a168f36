package banner

/**
 * The service partner banner's status on the car state screen: [Initial] until the user has postponed it (its
 * action picks a service partner), [Postponed] once a postponement has run out (its action dismisses it).
 */
enum class BannerStatus {
    Initial,
    Postponed,
}

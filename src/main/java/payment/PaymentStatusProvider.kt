package payment

/**
 * The billing manager's cached payment state as di21 ServiceFactory kind 21 builds it (over FeedRepository) for the
 * payment link view model (kind 25, which takes app.payment.flow.StatusProvider): the same provider.
 */
typealias PaymentStatusProvider = app.payment.flow.StatusProvider

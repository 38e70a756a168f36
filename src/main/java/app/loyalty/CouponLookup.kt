package app.loyalty

/**
 * Looks up challenge coupons of the member.
 */
class CouponLookup(val challenges: ArticleRepository, val account: AccountRepository)

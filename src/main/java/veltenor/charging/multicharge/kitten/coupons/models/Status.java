package veltenor.charging.multicharge.kitten.coupons.models;

/**
 * The user's charging subscription as the coupons service reports it: a new user, an active,
 * expired or inactive subscription.
 */
public enum Status {
    New,
    Active,
    Expired,
    Inactive
}

package app.loyalty;

/**
 * Which list a challenge coupon is looked up in: the member profile's or the challenges'.
 */
public enum CouponTab {
    Profile,
    Challenges
}

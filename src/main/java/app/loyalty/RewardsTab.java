package app.loyalty;

/**
 * Which list a reward item is looked up in: the member profile's or the rewards'.
 */
public enum RewardsTab {
    Profile,
    Rewards
}

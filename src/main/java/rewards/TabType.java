package rewards;

/**
 * The sections of the loyalty programme screen.
 */
public enum TabType {
    Overview,
    Challenges,
    Rewards
}

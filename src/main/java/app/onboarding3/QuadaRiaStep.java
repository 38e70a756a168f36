package app.onboarding3;

/**
 * The button that the onboarding pager shows: start, next page, or finish on the last page.
 */
public enum QuadaRiaStep {
    Start,
    Next,
    Finish
}

package app.alerts;

/**
 * One callback per status transition; every one of them receives the current AppStatus.
 */
public interface EventVisitor {
    void onStatusChanged(final AppStatus strategyStatus);

    void onStatusStarted(final AppStatus strategyStatus);

    void onStatusStopped(final AppStatus strategyStatus);

    void onStatusPaused(final AppStatus strategyStatus);

    void onStatusResumed(final AppStatus strategyStatus);

    void onStatusFinished(final AppStatus strategyStatus);
}

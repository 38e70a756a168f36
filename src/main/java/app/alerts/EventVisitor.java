/*
 * Callback contract with six notifications, each passed the current AppStatus; implementers must
 * provide all six, since none has a default body.
 */
package app.alerts;

public interface EventVisitor {
    void onScreenChanged(final AppStatus strategyStatus);

    void lifecycleDidChange(final AppStatus strategyStatus);

    void onSideEffectTriggered(final AppStatus strategyStatus);

    void safetyInstructionDidChange(final AppStatus strategyStatus);

    void onUserActionChanged(final AppStatus strategyStatus);

    void onTouchInfoChanged(final AppStatus strategyStatus);
}

package app.component;

/**
 * A request that a feature's state machine processes (an S-PIN step, a sign-out option, ...).
 */
public interface Component {
}

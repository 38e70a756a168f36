package app.component;

/**
 * A request that a feature's state machine processes (an S-PIN step, a sign-out option, ...).
 * The screens show the pending one as a screen component (the login screen, ErrorViewModel).
 */
public interface Component extends app.components.Component {
}

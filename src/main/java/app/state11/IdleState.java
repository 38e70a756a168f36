/*
 * Shared UiState singleton; with no equals override, equality means this exact instance.
 */
package app.state11;

public final class IdleState extends UiState {

    public static final IdleState instance = new IdleState();
}

/*
 * Shared UiEvent singleton; the web-view collector loads nothing when it arrives.
 */
package app.state11;

public final class EmptyState extends UiEvent {

    public static final EmptyState instance = new EmptyState();
}

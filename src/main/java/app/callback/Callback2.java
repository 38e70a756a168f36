/*
 * Marker interface that adds no members beyond BraveLinState.
 */
package app.callback;

import media.BraveLinState;

public interface Callback2 extends BraveLinState {
}

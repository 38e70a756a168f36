package app.alerts;

/**
 * Marker for events that block progress without ending it.
 */
public interface ObstructionEvent extends Event {

}

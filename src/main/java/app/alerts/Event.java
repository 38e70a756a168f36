/*
 * Empty root type that TypedEvent and ObstructionEvent both extend.
 */
package app.alerts;

public interface Event {

}

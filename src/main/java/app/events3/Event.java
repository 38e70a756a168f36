/*
 * Empty abstract base type whose instances EventHub.subscribe queues as requests.
 */
package app.events3;

public abstract class Event {
}

/*
 * Marker interface with no members; each action casts its host to Navigator.
 */
package app.subscriptions.flow;

public interface ActionHost {}

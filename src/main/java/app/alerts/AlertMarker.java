/*
 * Empty marker interface with no methods, usable only as a tag.
 */
package app.alerts;

public interface AlertMarker {}

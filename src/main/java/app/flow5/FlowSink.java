/*
 * Empty interface with no methods; implementing it marks a type as a FlowSink.
 */
package app.flow5;

public interface FlowSink {
}

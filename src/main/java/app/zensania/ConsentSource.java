/*
 * Marker interface with no members. ConsentFlowProvider casts it to LogSink before use.
 */
package app.zensania;

public interface ConsentSource {
}

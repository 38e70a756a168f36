/*
 * Empty marker interface with no members, for types to implement.
 */
package app.measure;

public interface Measure2 {
}

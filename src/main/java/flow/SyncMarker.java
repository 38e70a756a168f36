/*
 * Interface with no members; implementing it adds a type but no behavior.
 */
package flow;

public interface SyncMarker {
}

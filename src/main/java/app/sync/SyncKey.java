/*
 * Empty interface with no methods, usable only as a type.
 */
package app.sync;

public interface SyncKey {
}

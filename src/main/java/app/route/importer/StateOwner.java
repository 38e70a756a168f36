/*
 * Empty marker interface; every use of it in this package casts it to ListStateHolder.
 */
package app.route.importer;

public interface StateOwner {
}

/*
 * Empty marker interface; code in this package casts its instances to StateHolder before use.
 */
package app.route.importer;

public interface ActionSource {
}

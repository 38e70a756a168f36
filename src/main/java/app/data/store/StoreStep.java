/*
 * Empty interface declaring no members; it serves only as a type.
 */
package app.data.store;

public interface StoreStep
{
}

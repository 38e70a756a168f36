/*
 * Marker interface with no members. SettingsStateCollector and SubscriptionStatusProvider cast it
 * to StoreState.
 */
package app.zensania;

public interface SubscriptionSource {
}

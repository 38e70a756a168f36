/*
 * Marker interface with no members. SubscriptionFlowProvider casts it to CacheStore before use.
 */
package app.zensania;

public interface LegalDocumentsSource {
}

/*
 * Marker interface with no members. MarketConfigFlowProvider casts it to EventBus before use.
 */
package app.zensania;

public interface MarketConfigSource {
}

package app.mqtt;

/**
 * Marker type with no members; implementers add nothing required.
 */
public interface ManagerEventListener {
    /** Trades the given (stale) access token for a fresh one; a SettledResult the MQTT connect checks. */
    Object exchangeCode(String code, kotlin.coroutines.Continuation<? super app.flow3.Result<?>> continuation);
}

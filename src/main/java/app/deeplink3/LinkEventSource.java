package app.deeplink3;

/**
 * The deep-link event stream as the link clearer holds it; the events4 EventChannelHolder (an
 * EventSource) is what it casts it back to.
 */
public interface LinkEventSource {
}

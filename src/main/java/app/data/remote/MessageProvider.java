package app.data.remote;

import app.config6.Environment2;

/**
 * Implementations give a title and a message that depends on the given Environment.
 */
public interface MessageProvider {
    String formatMessage(Environment2 environment);

    String getTitle();

    /** The provider's text for the environment as an address (the web shop's base URL): the same as formatMessage. */
    default String buildUrl(Environment2 environment) {
        return formatMessage(environment);
    }
}

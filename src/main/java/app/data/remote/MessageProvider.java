package app.data.remote;

import environment.Environment;

/**
 * Implementations give a title and a message that depends on the given Environment.
 */
public interface MessageProvider {
    String formatMessage(Environment environment);

    String getTitle();
}

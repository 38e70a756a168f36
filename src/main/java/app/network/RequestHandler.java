package app.network;

import app.config6.Environment2;
import media.HttpRequest;

/**
 * Rewrites an outgoing request for a given environment and returns the request to send.
 */
public interface RequestHandler {
    HttpRequest process(Environment2 environment2, HttpRequest httpRequest);
}

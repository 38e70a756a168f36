/*
 * Contract that turns an okhttp Request into the Request to use, given an Environment2.
 */
package app.network;

import app.config6.Environment2;
import okhttp3.Request;

public interface RequestHandler {
    Request process(Environment2 environment2, Request httpRequest);
}

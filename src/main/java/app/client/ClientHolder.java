/*
 * Holds a single ServiceClient in a final field that is set once at construction.
 */
package app.client;

import app.service.ServiceClient;

public final class ClientHolder {
    public final ServiceClient client;

    public ClientHolder(ServiceClient client) {
        this.client = client;
    }
}

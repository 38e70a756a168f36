/*
 * Holds one client reference, set by the constructor and never reassigned.
 */
package app.session4;

public final class ClientHolder {
    public final tu.j client;

    public ClientHolder(Nu.o_2 client) {
        this.client = client;
    }
}

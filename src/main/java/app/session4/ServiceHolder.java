/*
 * Holds one service reference, set by the constructor and never reassigned.
 */
package app.session4;

public final class ServiceHolder {
    public final tu.j service;

    public ServiceHolder(Nu.o_2 service) {
        this.service = service;
    }
}

/*
 * Holds one repository reference, set by the constructor and never reassigned.
 */
package app.session4;

public final class RepositoryHolder {
    public final tu.j repository;

    public RepositoryHolder(Nu.o_2 repository) {
        this.repository = repository;
    }
}

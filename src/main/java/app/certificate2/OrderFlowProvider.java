/*
 * Builds, on every invoke, a fresh Flow2 around a new CertificateUpdateFlow. That flow receives
 * this provider, so it reaches the repository, scope and source fields injected through the
 * constructor. Nothing is cached, so each call returns a new object.
 */
package app.certificate2;

import app.account2.UserProfileFetcher;
import app.action3.Producer;
import app.certificate.ScreenDependencies;
import app.collect.Flow2;
import app.genx.mapping.GetUnitPreference;

public final class OrderFlowProvider implements Producer {
    public final ScreenDependencies repository;
    public final UserProfileFetcher scope;
    public final GetUnitPreference source;

    public OrderFlowProvider(ScreenDependencies repository, UserProfileFetcher scope, GetUnitPreference source) {
        this.repository = repository;
        this.scope = scope;
        this.source = source;
    }

    @Override
    public final java.lang.Object invoke() {
        final CertificateUpdateFlow updateFlow = new CertificateUpdateFlow(this, null);
        return new Flow2(updateFlow, 3);
    }
}

/*
 * Builds, on every invoke, a new Flow2 around a CertificateFetchFlow that receives this provider.
 * Through its public fields the flow reaches the five constructor dependencies: repository,
 * profile fetcher, nonce supplier, API service and error message getter. Each call returns a fresh
 * flow, and nothing is cached.
 */
package app.certificate2;

import app.account2.UserProfileFetcher;
import app.action3.Producer;
import app.auth.ErrorMessageGetter;
import app.certificate.ScreenDependencies;
import app.certificate.update.ApiService;
import app.collect.Flow2;
import app.session2.NonceSupplier;
import kotlin.Unit;

public final class VehicleStateFlowProvider implements Producer {
    public final ScreenDependencies repository;
    public final UserProfileFetcher scope;
    public final NonceSupplier dispatcher;
    public final ApiService mapper;
    public final ErrorMessageGetter source;

    public VehicleStateFlowProvider(ScreenDependencies repository, UserProfileFetcher scope, NonceSupplier dispatcher, ApiService mapper, ErrorMessageGetter source) {
        this.repository = repository;
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.mapper = mapper;
        this.source = source;
    }

    @Override
    public final java.lang.Object invoke() {
        Unit unit = Unit.INSTANCE;
        CertificateParams event = (CertificateParams) (Object) unit;
        // The flow gets the provider itself rather than its fields one by one, so it sees the same
        // dependency instances the provider holds.
        final CertificateFetchFlow task = new CertificateFetchFlow(this, event, null);
        return new Flow2(task, 3);
    }
}

/*
 * Producer that returns the repository's sharedLogFlow field as it stands at each call, without
 * wrapping or copying it.
 */
package app.charging6;

import app.action3.Producer;
import app.networklog.NetworkLogRepository;

public final class RepositoryValueProvider implements Producer {
    public final NetworkLogRepository repository;

    public RepositoryValueProvider(NetworkLogRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        return this.repository.sharedLogFlow;
    }
}

/*
 * Supplies a shared instance chosen by kind: 0 returns ConfigSource.getInstance(), and any other
 * value returns Firebase Performance's RemoteConfigManager.getInstance(), each checked with
 * ProvidesChecks.checkNotNull.
 */
package providers;

import checks.ProvidesChecks;

import com.google.firebase.perf.config.RemoteConfigManager;

import app.di6.ConfigSource;

import data.OfflineEventDao;

import inject.Supplier;

public final class ProviderSupplier implements Supplier {
    /**
     * Fixed at construction, and only 0 is special-cased, so every other integer selects the
     * remote config manager.
     */
    public final int kind;
    public final OfflineEventDao dependency;

    public ProviderSupplier(OfflineEventDao offlineEventDao, int i) {
        this.kind = i;
        this.dependency = offlineEventDao;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ConfigSource configSource = ConfigSource.getInstance();
                ProvidesChecks.checkNotNull(configSource);
                return configSource;
            default:
                RemoteConfigManager instance = RemoteConfigManager.getInstance();
                ProvidesChecks.checkNotNull(instance);
                return instance;
        }
    }
}

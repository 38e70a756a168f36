/*
 * Each time it is invoked, produces a FilteredFlow over the preference store's data, keyed by
 * "PREF_DEMO_ENABLED".
 */
package app.demo;

import app.data2.FilteredFlow;
import app.action3.Producer;
import app.pipeline2.DemoFlagReader;

public final class DemoEnabledPreference implements Producer {
    public final DemoFlagSource provider;

    public DemoEnabledPreference(DemoFlagSource provider) {
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        // This cast throws ClassCastException unless the provider is a DemoFlagReader.
        var store = ((DemoFlagReader) provider).preferences.store;
        Object flow = new FilteredFlow(store.getData(), "PREF_DEMO_ENABLED", false);
        return flow;
    }
}

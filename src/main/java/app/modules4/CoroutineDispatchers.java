package app.modules4;

import app.action3.Producer;
import app.collect.FlowUtils;
import garage.render.VehicleIdentifierRepository;

public final class CoroutineDispatchers
        implements Producer
{
    public final ScanConfig holder;
    /** The same holder, under the name HolderAction reads it by (its shared identifiers). */
    public final ScanConfig source;

    public CoroutineDispatchers(ScanConfig scanConfig)
    {
        this.holder = scanConfig;
        this.source = scanConfig;
    }

    @Override
    public final Object invoke()
    {
        // Throws ClassCastException unless holder is a VehicleIdentifierRepository; returns a
        // read-only view of sharedIdentifiers.
        VehicleIdentifierRepository repository = (VehicleIdentifierRepository) holder;
        return repository.sharedIdentifiers;
    }
}

/*
 * A stateless Function0 shared through INSTANCE. Each invoke returns a new EmptyProfile rather
 * than a cached one.
 */
package app.vehicle7;

import app.vehicle.delivery.EmptyProfile;
import kotlin.jvm.functions.Function0;

public final class RenderModelFactory implements Function0 {
    public static final RenderModelFactory INSTANCE = new RenderModelFactory();

    @Override
    public final Object invoke() {
        return new EmptyProfile();
    }
}

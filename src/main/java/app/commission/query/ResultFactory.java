/*
 * Singleton no-argument function that builds a new EmptyProfile on every invoke, so callers never
 * share one profile instance.
 */
package app.commission.query;

import app.vehicle.delivery.EmptyProfile;

import kotlin.jvm.functions.Function0;

public final class ResultFactory implements Function0 {
    public static final ResultFactory instance = new ResultFactory();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new EmptyProfile();
    }
}

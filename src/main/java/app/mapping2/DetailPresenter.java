package app.mapping2;

import app.annotation.AnnotationRepository;

import app.actions.MappingLambda;

import app.action3.Producer;

import app.flow3.Result;

import app.screens2.EnrollmentScreenKt;

import kotlin.Unit;

public final class DetailPresenter implements Producer {
    public final AnnotationRepository owner;

    public DetailPresenter(AnnotationRepository owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        setCachedValue(null);
        return unit;
    }

    public final void send(Result result) {
        // The dismissal's form (PresenterViewModel's dismissChannel): sending null clears the cache.
        setCachedValue(result);
    }

    /**
     * Overwrites the owner's cache on every call; a null input clears the cache instead of being
     * mapped.
     */
    public final void setCachedValue(Result result) {
        Result mapped = result != null ? EnrollmentScreenKt.mapResult(result, new MappingLambda(this, 5)) : null;
        owner.cachedResult = mapped;
    }

    /** Replaces the cached result; null clears it (the vehicle screen's sync job, once handled). */
    public final void update(Result result) {
        setCachedValue(result);
    }

    /** Shows a result in the detail; null clears it (the trip list, once its overview resolves). */
    public final void present(Result result) {
        setCachedValue(result);
    }

    /** Shows a result in the detail; null clears it (the MeldeNor view model's state collector, app.parking.ui). */
    public final void handle(Result result) {
        setCachedValue(result);
    }
}

/*
 * Returns the owner's cachedResult as it stands at call time, with no copy or mapping; null when
 * nothing is cached.
 */
package app.mapping2;

import app.annotation.AnnotationRepository;

import app.action3.Producer;

public final class OverviewPresenter implements Producer {
    public final AnnotationRepository owner;

    public OverviewPresenter(AnnotationRepository owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return owner.cachedResult;
    }
}

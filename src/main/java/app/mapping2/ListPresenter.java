/*
 * Returns the owner's vin wrapped in a new Vin on each call, reading the field at call time, or
 * null while vin is unset.
 */
package app.mapping2;

import app.annotation.AnnotationRepository;

import app.action3.Producer;

import app.vehicle.delivery.Vin;

public final class ListPresenter implements Producer {
    public final AnnotationRepository owner;

    public ListPresenter(AnnotationRepository owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        String it = owner.vin;
        return it != null ? new Vin(it) : null;
    }
}

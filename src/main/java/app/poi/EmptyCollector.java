/*
 * Shared FlowCollector that takes each value, casts it to UiEvent and does nothing else,
 * completing at once with Unit.
 */
package app.poi;

import app.flow3.UiEvent;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class EmptyCollector implements FlowCollector {
    public static final EmptyCollector INSTANCE = new EmptyCollector();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // A non-UiEvent value throws ClassCastException here, while null passes. Nothing is done
        // with the cast value.
        UiEvent navigateUpEvent = (UiEvent) obj;
        return Unit.INSTANCE;
    }
}

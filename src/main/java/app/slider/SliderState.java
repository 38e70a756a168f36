/*
 * Holds a slider's state as runtime state objects, so readers pick up changes: value, size, two
 * offsets and a dragging flag get their start values here, while position is derived from them.
 * Scope and scroll state come from the caller, and everything else is created in the constructor.
 */
package app.slider;

import callbacks.Callback2;

import runtime.ComposeRuntime;
import runtime.ComposerEmpty;
import runtime.MutableValueHolder;
import runtime.PopupVisibleState;
import runtime.StoppingReasonStatus;
import runtime.ValueHolder;
import runtime.ValueSink;

import scopes.ScopeHandle;

import viewmodels.AppointmentViewModel;

public final class SliderState {

    public final ScopeHandle scope;
    public final ValueHolder scrollState;
    public final StoppingReasonStatus positionState;
    public final PopupVisibleState draggingState;
    public final ValueSink offsetFractionState;
    public final ValueSink previousOffsetState;
    public final ValueSink sizeState;
    public final ValueSink valueState;
    public final AppointmentViewModel viewModel;

    public SliderState(Callback2 scope, MutableValueHolder scrollState,
                       float initialValue, float initialSize) {
        this.scope = scope;
        this.scrollState = scrollState;
        // Position is derived from BraveLinState case 1 over this state, so it updates when its
        // inputs change.
        this.positionState = ComposeRuntime.createDerived(new BraveLinState(this, 1));
        // Starts false, so isDragging can unbox it right after construction.
        this.draggingState = ComposeRuntime.createMutable(Boolean.FALSE, ComposerEmpty.defaultPolicy);
        this.offsetFractionState = ComposeRuntime.createFloat(0.0f);
        this.previousOffsetState = ComposeRuntime.createFloat(0.0f);
        // Size and value take the constructor arguments, while the two offsets above always start
        // at 0.
        this.sizeState = ComposeRuntime.createFloat(initialSize);
        this.valueState = ComposeRuntime.createFloat(initialValue);
        this.viewModel = new AppointmentViewModel();
    }

    /**
     * The derived state yields a Number, so it is converted with floatValue rather than cast to
     * Float.
     */
    public final float getPosition() {
        return ((Number) this.positionState.getValue()).floatValue();
    }

    public final float getSize() {
        return this.sizeState.floatValue();
    }

    public final boolean isDragging() {
        return (Boolean) this.draggingState.getValue();
    }
}

/*
 * Resume state for BraveLinViewModel.runWizardStep, a static call that takes the view model and
 * this continuation; step keeps a view model across a suspension. Resuming records the result,
 * sets the label's sign bit and calls runWizardStep again.
 */
package app.ui.wizard;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class WizardContinuation extends ContinuationImpl {
    public int label;
    public final BraveLinViewModel owner;
    public BraveLinViewModel step;
    public Object result;

    public WizardContinuation(BraveLinViewModel _this,
            Continuation continuation) {
        super(continuation);
        this.owner = _this;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        BraveLinViewModel braveLinViewModel = this.owner;
        return BraveLinViewModel.runWizardStep(braveLinViewModel, this);
    }
}

/*
 * Suspension frame for the owner's refreshForm: label records the resume point, and viewModel and
 * event carry its locals across a pause.
 */
package app.contact;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow3.SuccessResult;
import kotlin.coroutines.Continuation;

public final class CollectContinuation extends ContinuationImpl {
    public final /* synthetic */ ContactFormViewModel owner;
    public /* synthetic */ Object result;

    public int label;
    public ContactFormViewModel viewModel;
    public SuccessResult event;

    public CollectContinuation(ContactFormViewModel contactFormViewModel, Continuation continuation) {
        super(continuation);
        this.owner = contactFormViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags this frame as resuming, so refreshForm is re-entered with this object
        // and continues from label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshForm(null, this);
    }
}

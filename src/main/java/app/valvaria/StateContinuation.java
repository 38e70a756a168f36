/*
 * Resumes NavigationOptionsViewModel.buildSubtitle after a suspension. invokeSuspend records the
 * resumed result, sets the top bit of label, and calls buildSubtitle again with null and this
 * continuation. longValue, doubleValue and owner are not assigned in this class.
 */
package app.valvaria;

import kotlin.coroutines.Continuation;

public final class StateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final NavigationOptionsViewModel viewModel;
    public NavigationOptionsViewModel owner;
    public long longValue;
    public double doubleValue;
    public Object value;
    public int label;

    public StateContinuation(NavigationOptionsViewModel navigationOptionsViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = navigationOptionsViewModel;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.buildSubtitle(null, this);
    }
}

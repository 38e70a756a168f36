/*
 * Resumes NavigationOptionsViewModel.buildRouteState after a suspension. invokeSuspend saves the
 * resumed result, sets label's top bit, and calls buildRouteState again with null and this
 * continuation. The ratio, flagOne, flagTwo, list, route and owner fields are not written in this
 * class.
 */
package app.valvaria;

import app.route2.Route;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class PriceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final NavigationOptionsViewModel viewModel;
    public NavigationOptionsViewModel owner;
    public double ratio;
    public boolean flagOne;
    public boolean flagTwo;
    public List list;
    public Route route;
    public Object value;
    public int label;

    public PriceContinuation(NavigationOptionsViewModel navigationOptionsViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = navigationOptionsViewModel;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.buildRouteState(null, this);
    }
}

/*
 * Resumes NavigationOptionsViewModel.fillAppOptions after a suspension. invokeSuspend stores the
 * incoming result in value, sets label's top bit, and calls fillAppOptions again with null and
 * this continuation. The collection, iterator, info, route, owner and target fields are not
 * assigned here.
 */
package app.valvaria;

import openapp.AppInfo;

import app.route2.Route;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class CollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final NavigationOptionsViewModel viewModel;
    public Collection collection;
    public NavigationOptionsViewModel owner;
    public AppInfo info;
    public Object value;
    public Route route;
    public NavigationOptionsViewModel target;
    public Iterator iterator;
    public int label;

    public CollectContinuation(NavigationOptionsViewModel navigationOptionsViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = navigationOptionsViewModel;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // OR-ing Integer.MIN_VALUE sets the sign bit only, so a step of 1 becomes 0x80000001 and
        // the low bits keep the step number.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.fillAppOptions(null, this);
    }
}

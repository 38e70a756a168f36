/*
 * Resumes RouteEditorViewModel.buildStopItems after a suspension. invokeSuspend stores the resumed
 * result, sets label's top bit, and calls buildStopItems again with null and this continuation.
 * Its collection, iterator, waypoint, resource, list and index fields are not assigned in this
 * class.
 */
package app.valvaria;

import app.resources.StringResource;

import app.route2.Waypoint;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class CollectionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final RouteEditorViewModel viewModel;
    public Collection collection;
    public Collection items;
    public Iterator iterator;
    public Object result;
    public RouteEditorViewModel owner;
    public Waypoint waypoint;
    public StringResource resource;
    public List list;
    public int index;
    public int label;

    public CollectionContinuation(RouteEditorViewModel routeEditorViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = routeEditorViewModel;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit changes, so the step stored in the lower bits is left as it was.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.buildStopItems(null, this);
    }
}

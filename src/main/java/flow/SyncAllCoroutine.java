/*
 * Two-argument suspend lambda that applies a PinsState to the PinsRefresher: with updateBounds set
 * it collects the position of each RouteStop in pins and publishes that list to the refresher's
 * BoundsCollector, and with selectFirst set it passes a RouteStop taken from the same list to
 * firstStopHandler.a. The flags are checked independently, bounds first, and the body has no
 * suspension point, finishing with Unit.
 */
package flow;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.map.BoundsCollector;

import map.overlay.RouteStop;

import java.util.ArrayList;

import java.util.Iterator;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class SyncAllCoroutine extends SuspendLambda implements Function2 {
    public Object payload;
    public final PinsRefresher owner;

    public SyncAllCoroutine(PinsRefresher pinsRefresher, Continuation continuation) {
        super(2, continuation);
        this.owner = pinsRefresher;
    }

    /**
     * Each create call makes a new coroutine for the same refresher and stores the argument in
     * payload.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SyncAllCoroutine syncAllCoroutine = new SyncAllCoroutine(this.owner, continuation);
        syncAllCoroutine.payload = obj;
        return syncAllCoroutine;
    }

    /**
     * invoke runs the body at once on the new instance and returns Unit without looking at what
     * invokeSuspend returned.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        SyncAllCoroutine syncAllCoroutine = (SyncAllCoroutine) create((PinsState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        syncAllCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        oa.s_2.d(obj);
        PinsState pinsState = (PinsState) this.payload;
        boolean updateBounds = pinsState.updateBounds;
        PinsRefresher pinsRefresher = this.owner;
        List list = pinsState.pins;
        // For three stops with updateBounds true and selectFirst false, publish receives three
        // positions in pins order and no stop handler runs; an empty pins list publishes an empty
        // list.
        if (updateBounds) {
            BoundsCollector boundsCollector = pinsRefresher.boundsCollector;
            Iterable iterable = (Iterable) list;
            ArrayList arrayList = new ArrayList(Yt.p_2.d(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                arrayList.add(((RouteStop) it.next()).getPosition());
            }
            boundsCollector.publish(arrayList);
        }
        if (pinsState.selectFirst) {
            pinsRefresher.firstStopHandler.a((RouteStop) Yt.t_2.L(list));
        }
        return Unit.INSTANCE;
    }
}

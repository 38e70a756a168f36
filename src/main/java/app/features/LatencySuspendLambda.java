/*
 * One suspend lambda class with two uses, picked by resumeLabel. With label 0 it combines a Long
 * and a nullable Pair into a Triple of the Long, the pair's d as a Long and its e as a
 * HeadlessSubscriptionLanveZoResponse; any missing part becomes null. With label 1 it keeps a D0_2
 * session and passes a new C0_2, built from that session and the elapsed value of a p_2 argument,
 * to G_2.D alongside timerSession.t.c(). Each invoke builds a fresh instance for the call, so the
 * receiving object's fields are not overwritten.
 */
package app.features;

import kotlinx.coroutines.CoroutineScope;
import Bu.G_2;
import X.C0_2;
import X.D0_2;
import Xt.Pair;
import Xt.Triple;
import kotlin.Unit;
import app.subscription.model.HeadlessSubscriptionLanveZoResponse;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import w1.p_2;

public final class LatencySuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public long timestamp;
    public Object payload;
    public final int resumeLabel;

    /**
     * This constructor always sets label 0; the caller's arity, 3 in invoke, goes to
     * SuspendLambda.
     */
    public LatencySuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
        this.resumeLabel = 0;
    }

    public LatencySuspendLambda(D0_2 timerSession, Continuation continuation) {
        super(3, continuation);
        this.resumeLabel = 1;
        this.payload = timerSession;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.resumeLabel) {
            case 0:
                long l =((Number) p1).longValue();
                Pair formattedDistance = (Pair) p2;
                LatencySuspendLambda latencySuspendLambda = new LatencySuspendLambda(3, (Continuation) p3);
                latencySuspendLambda.timestamp = l;
                latencySuspendLambda.payload = formattedDistance;
                // Label 0 returns invokeSuspend's Triple directly: timestamp 1200 with pair (900L,
                // r) yields Triple(1200, 900, r), and a null pair yields Triple(1200, null, null).
                return latencySuspendLambda.invokeSuspend(Unit.INSTANCE);
            default:
                CoroutineScope coroutineScope = (CoroutineScope) p1;
                long elapsedTime = ((p_2) p2).a;
                LatencySuspendLambda latencySuspendLambda2 = new LatencySuspendLambda((D0_2) this.payload, (Continuation) p3);
                latencySuspendLambda2.timestamp = elapsedTime;
                // Label 1 discards invokeSuspend's result and returns Unit.
                latencySuspendLambda2.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object body) {
        Long l;
        switch (this.resumeLabel) {
            case 0:
                CoroutineSingletons t =
                        CoroutineSingletons.COROUTINE_SUSPENDED;

                oa.s_2.d(body);
                long l2 = this.timestamp;
                Pair formattedDistance2 = (Pair) this.payload;
                if (formattedDistance2 != null) {
                    l = (Long) formattedDistance2.d;
                } else {
                    l = null;
                }
                if (formattedDistance2 != null) {
                    return new Triple(new Long(l2), l, (HeadlessSubscriptionLanveZoResponse) formattedDistance2.e);
                }
                return new Triple(new Long(l2), l, null);
            default:
                CoroutineSingletons t2 =
                        CoroutineSingletons.COROUTINE_SUSPENDED;

                oa.s_2.d(body);
                long l3 = this.timestamp;
                D0_2 timerSession = (D0_2) this.payload;
                G_2.D(timerSession.t.c(), null, null, new C0_2(timerSession, l3, null), 3);
                return Unit.INSTANCE;
        }
    }
}

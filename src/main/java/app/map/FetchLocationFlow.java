/*
 * SuspendHandler that builds a flow without suspending. It takes locationSource's request for the
 * location permission and runs it through transformLatest with a SuspendActionLambda bound to this
 * handler.
 */
package app.map;

import kotlinx.coroutines.flow.FlowKt;


import app.permission.PermissionRequester;

import permission.AudioPermission;

import app.action3.SuspendHandler;

import app.heating.SuspendActionLambda;

import app.maptiles.ProfileService;

import kotlin.coroutines.Continuation;

public final class FetchLocationFlow implements SuspendHandler {

    public final PermissionRequester locationSource;
    public final ProfileService holder;

    public FetchLocationFlow(PermissionRequester p0, ProfileService p1) {
        this.locationSource = p0;
        this.holder = p1;
    }

    @Override
    public final Object handle(Object src, Continuation cont) {
        AudioPermission perm = AudioPermission.Location;

        // transformLatest cancels the block still running for an earlier upstream value whenever a
        // new one arrives. src and cont are unused.
        return FlowKt.transformLatest(locationSource.request(perm), new SuspendActionLambda(null, this, 0x18));
    }
}

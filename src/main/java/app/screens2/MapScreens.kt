/*
 * Composes map marker clustering and builds a styled label by calling the composer directly.
 * ClusteredMarkers runs MapSetup with the same cluster manager, then passes the manager's marker,
 * info-window and drag callbacks on as method references. It then keys further calls on a value
 * consumed from the composition and on a state made from the item list. MapSetup remembers two
 * values in a chain: the first is rebuilt when the applier value cast from the composer changes,
 * and the second when the first changes. Neither function ever calls skipToGroupEnd, so both
 * bodies run on every pass.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.screens2

import androidx.compose.runtime.Composer
import app.ui9.I7_2

fun ClusteredMarkers(items: ArrayList<*>, clusterManager: ad.c_2, composer: u0.o_2, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1455015223)
    // MapSetup is called with changed 8 before any callback reference is passed on.
    MapSetup(clusterManager, composerImpl, 8)
    I7_2.a(
        null,
        null,
        null,
        null,
        clusterManager.d::onMarkerClick,
        clusterManager.d::onInfoWindowClick,
        null,
        clusterManager.d::onInfoWindowLongClick,
        clusterManager.d::onMarkerDrag,
        clusterManager.d::onMarkerDragEnd,
        clusterManager.d::onMarkerDragStart,
        composerImpl,
        0,
        0
    )
    val cameraPositionState = composerImpl.consume(ed.h_2.a) as ed.g_2
    ed.g_2.h
    u0.e_2.f(cameraPositionState, fd.b_2(cameraPositionState, clusterManager, null), composerImpl)
    // The item list becomes a state that keys the two calls that follow, each of which also
    // receives the cluster manager.
    val itemsState = u0.e_2.V(items, composerImpl)
    u0.e_2.f(itemsState, fd.c_2(itemsState, clusterManager, null), composerImpl)
    u0.e_2.d(itemsState, Yx.T_2(clusterManager, 9), composerImpl)
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.d = bg.e_2(items, clusterManager, changed, 12)
    }
}

fun MapSetup(clusterManager: ad.c_2, composer: u0.o_2, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-895341247)
    composerImpl.startReplaceableGroup(1516905133)
    val applier = composerImpl.a
    val mapApplier = applier as ed.u_2
    composerImpl.startReplaceableGroup(1901233450)
    val applierChanged = composerImpl.changed(mapApplier)
    // This slot is rebuilt whenever changed(mapApplier) reports a new value, and the next
    // remembered slot is rebuilt whenever this one changes.
    var reattach = composerImpl.rememberedValue()
    val empty = Composer.Empty
    if (applierChanged || reattach == empty) {
        reattach = R5.d_2(mapApplier, 29)
        composerImpl.updateRememberedValue(reattach)
    }
    val reattachListeners = reattach as Function0<*>
    composerImpl.endReplaceGroup()
    composerImpl.endReplaceGroup()
    composerImpl.startReplaceableGroup(-1746958547)
    val listenersChanged = composerImpl.changed(reattachListeners)
    var effect = composerImpl.rememberedValue()
    if (listenersChanged || effect == empty) {
        effect = fd.d_2(reattachListeners, null)
        composerImpl.updateRememberedValue(effect)
    }
    val resetEffect = effect as Function2<*, *, *>
    composerImpl.endReplaceGroup()
    u0.e_2.e(clusterManager, reattachListeners, resetEffect, composerImpl)
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.d = Wh.z_2(changed, 12, clusterManager)
    }
}

/**
 * Two calls with "$" take level and 4 - level, the second inside a style whose index is released
 * in finally even if that call throws; level 1 gives counts 1 and 3.
 */
fun buildStyledLabel(composer: u0.o_2, level: Int): j1.e_2 {
    val composerImpl = composer as Composer
    composerImpl.startReplaceGroup(725558672)
    val builder = j1.c_2()
    builder.e(xu.w_2.n(level, "\$"))
    val styleIndex = builder.j(j1.y_2((composerImpl.consume(yy.j.a) as yy.f_2).p(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 0xfffe))
    val remaining = 4 - level
    try {
        builder.e(xu.w_2.n(remaining, "\$"))
    } finally {
        builder.g(styleIndex)
    }
    val label = builder.k()
    composerImpl.endReplaceGroup()
    return label
}

/*
 * Modifier node that answers bring-into-view requests from descendants and publishes itself
 * through its provided values. bringChildIntoView runs a RequestLaunchLambda in a new coroutine
 * scope. computeScrollRect maps a child's requested rectangle into this node's space, using the
 * attached coordinates that ComposeViewBase keeps.
 */
package app.viewport;

import app.constraint.ScrollTargetLambda;
import kotlin.Unit;
import app.coroutine5.CoroutineLauncher;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.functions.Function0;
import app.screens2.TravelDataMapper;
import app.ui.action.LocalStateHolder;
import app.ui.geometry.RectF2;
import androidx.compose.ui.layout.LayoutCoordinates;
import app.ui.modifier.ModifierLocalKey;
import app.ui9.ModifierLocalMap;

import kotlin.coroutines.Continuation;

public final class BringIntoViewModifier extends ComposeViewBase implements BringIntoViewRequester {
    public final ModifierLocalKey modifierLocal;
    /**
     * The holder is created with BringIntoViewDefaults.defaultSpec, the constructor then stores
     * this instance in its state, and getProvidedValues returns the holder.
     */
    public final LocalStateHolder providerHolder = new LocalStateHolder(BringIntoViewDefaults.defaultSpec);

    public BringIntoViewModifier(ModifierLocalKey modifierLocalKey) {
        this.modifierLocal = modifierLocalKey;
        this.providerHolder.state.setValue(this);
    }

    @Override // app.viewport.BringIntoViewRequester
    public final Object bringChildIntoView(LayoutCoordinates layoutCoordinates, Function0 function0, Continuation continuation) {
        Object result = CoroutineLauncher.coroutineScope(new RequestLaunchLambda(this, layoutCoordinates, function0, new ScrollTargetLambda(this, layoutCoordinates, function0, 7), null), continuation);
        // The suspension marker is passed up unchanged so that the caller suspends; any finished
        // result is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override // app.ui.action.ActionReceiver
    public final ModifierLocalMap getProvidedValues() {
        return this.providerHolder;
    }

    /**
     * Returns null in three cases: this node has no attached coordinates, the child's coordinates
     * are detached, or the provider yields null. Otherwise the provider's rectangle is shifted by
     * the child's top-left corner within this node, which TravelDataMapper.packFloats packs into
     * one long.
     */
    public static final RectF2 computeScrollRect(BringIntoViewModifier bringIntoViewModifier, LayoutCoordinates layoutCoordinates, Function0 function0) {
        RectF2 rectF2;
        LayoutCoordinates attachedCoordinates = bringIntoViewModifier.getAttachedCoordinates();
        if (attachedCoordinates == null) {
            return null;
        }
        if (!layoutCoordinates.isAttached()) {
            layoutCoordinates = null;
        }
        if (layoutCoordinates == null || (rectF2 = (RectF2) function0.invoke()) == null) {
            return null;
        }
        RectF2 bounds = attachedCoordinates.localBoundingBoxOf(layoutCoordinates, false);
        long packFloats = TravelDataMapper.packFloats(bounds.left, bounds.top);
        return rectF2.translate(packFloats);
    }
}

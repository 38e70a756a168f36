/*
 * Requester that asks the hosting Android View to scroll a child's rectangle onto the screen. It
 * reads the View from the node's composition local AndroidCompositionLocals_androidKt.f and shifts
 * the provider's rectangle by the child's position in the root. It then truncates the rectangle to
 * an integer Rect and calls requestRectangleOnScreen. When the provider gives null nothing is
 * requested, and the method returns Unit without suspending.
 */
package app.viewport;

import android.graphics.Rect;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import app.functions.Function0;
import app.ui.geometry.RectF2;
import androidx.compose.ui.layout.LayoutCoordinates;
import app.ui.layout.LayoutNodeApply;
import app.ui.node.ModifierNode;
import app.ui.node.NodeUtils;
import app.ui.runtime.ComposeLocalKey;

import kotlin.coroutines.Continuation;

public final class ViewBringIntoView implements BringIntoViewRequester {
    public final ModifierNode node;

    public ViewBringIntoView(ModifierNode modifierNode) {
        this.node = modifierNode;
    }

    @Override // app.viewport.BringIntoViewRequester
    public final Object bringChildIntoView(LayoutCoordinates layoutCoordinates, Function0 function0, Continuation continuation) {
        View view;
        ComposeLocalKey composeLocalKey = AndroidCompositionLocals_androidKt.f;
        ModifierNode modifierNode = this.node;
        Object localValue = NodeUtils.currentValueOf(modifierNode, composeLocalKey);
        view = (View) localValue;
        long position = LayoutNodeApply.positionInRoot(layoutCoordinates);
        RectF2 rectF2 = (RectF2) function0.invoke();
        if (rectF2 != null) {
            rectF2 = rectF2.translate(position);
        } else {
            rectF2 = null;
        }
        if (rectF2 != null) {
            // Passing false for immediate lets the View animate the scroll rather than jump to the
            // rectangle.
            view.requestRectangleOnScreen(new Rect((int) rectF2.left, (int) rectF2.top, (int) rectF2.right, (int) rectF2.bottom), false);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Suspending contract for bringing a child into view, where the Function0 supplies the rectangle
 * on demand.
 */
package app.viewport;

import app.functions.Function0;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.coroutines.Continuation;

public interface BringIntoViewRequester {
    Object bringChildIntoView(LayoutCoordinates layoutCoordinates, Function0 function0, Continuation continuation);
}

/*
 * Wraps the block from LazyItemLambdas.INSTANCE.getPaddedColumnItem() in one ComposableLambda,
 * created once when the class loads.
 */
package app.ui4;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TextLambdas {

    public static final ComposableLambda BodyTextLambda = ComposableLambdaKt.composableLambdaInstance(949022456, false, LazyItemLambdas.INSTANCE.getPaddedColumnItem());
}

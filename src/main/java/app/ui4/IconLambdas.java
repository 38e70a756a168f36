/*
 * Wraps the block from LazyItemLambdas.INSTANCE.getDividerItem() in one shared ComposableLambda,
 * built once at class load with a fixed key.
 */
package app.ui4;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class IconLambdas {

    public static final ComposableLambda IconLambda = ComposableLambdaKt.composableLambdaInstance(695583330, false, LazyItemLambdas.INSTANCE.getDividerItem());
}

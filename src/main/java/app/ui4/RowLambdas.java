/*
 * Holds two shared ComposableLambda wrappers: one over LazyItemLambdas.INSTANCE.getFooterItem(),
 * and one over PreviewContent kind 9, which renders RewardsContent with sample rewards.
 */
package app.ui4;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class RowLambdas {

    public static final ComposableLambda RowStartLambda = ComposableLambdaKt.composableLambdaInstance(1786071234, false, LazyItemLambdas.INSTANCE.getFooterItem());

    public static final ComposableLambda RowEndLambda = ComposableLambdaKt.composableLambdaInstance(-459120408, false, PreviewContent.ShopPreview);
}

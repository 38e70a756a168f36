/*
 * Builds five ComposableLambda wrappers when the class loads. Four wrap the composable blocks
 * returned by LazyItemLambdas.INSTANCE getters, and one wraps PreviewContent kind 8, which renders
 * LoyaltyProgramContent with fixed sample rewards.
 */
package app.ui4;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CardLambdas {

    /**
     * The getters run during static initialization, so LazyItemLambdas.INSTANCE must already be
     * usable the first time this class loads.
     */
    public static final ComposableLambda CardTopLambda = ComposableLambdaKt.composableLambdaInstance(236931853, false, LazyItemLambdas.INSTANCE.getImageRowItem());

    public static final ComposableLambda CardMiddleLambda = ComposableLambdaKt.composableLambdaInstance(-959452849, false, LazyItemLambdas.INSTANCE.getSectionDividerItem());

    public static final ComposableLambda CardBottomLambda = ComposableLambdaKt.composableLambdaInstance(-1306676357, false, LazyItemLambdas.INSTANCE.getCaptionTextItem());

    public static final ComposableLambda CardFooterLambda = ComposableLambdaKt.composableLambdaInstance(-942126811, false, LazyItemLambdas.INSTANCE.getButtonRowItem());

    public static final ComposableLambda CardActionLambda = ComposableLambdaKt.composableLambdaInstance(-1729408100, false, PreviewContent.ClubPreview);
}

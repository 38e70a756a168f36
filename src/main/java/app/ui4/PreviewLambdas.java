/*
 * Provides three shared ComposableLambda wrappers built when the class loads. Two wrap blocks from
 * LazyItemLambdas.INSTANCE getters, and one wraps PreviewContent kind 0, which renders
 * ChallengesContent with fourteen sample challenges.
 */
package app.ui4;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PreviewLambdas {

    public static final ComposableLambda LightLambda = ComposableLambdaKt.composableLambdaInstance(161777225, false, LazyItemLambdas.INSTANCE.getHeaderSpacerItem());

    public static final ComposableLambda DarkLambda = ComposableLambdaKt.composableLambdaInstance(-270208782, false, LazyItemLambdas.INSTANCE.getTitleTextItem());

    public static final ComposableLambda ClubLambda = ComposableLambdaKt.composableLambdaInstance(373566204, false, PreviewContent.ChallengesPreview);
}

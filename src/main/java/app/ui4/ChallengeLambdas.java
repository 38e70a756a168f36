/*
 * Exposes one shared ComposableLambda over PreviewContent kind 1, which renders
 * FriendsInviteContent with a fixed sample invite state.
 */
package app.ui4;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ChallengeLambdas {

    public static final ComposableLambda ChallengeLambda = ComposableLambdaKt.composableLambdaInstance(603726172, false, PreviewContent.InvitePreview);
}

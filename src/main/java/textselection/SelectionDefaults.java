/*
 * Constants for selection handles, set once at class load: a FadeSpec running from START to END, a
 * size of 0.01 by 0.01 packed into one long, an AnimationSpec built from that size, and a pair of
 * NaN floats named UnspecifiedOffset.
 */
package textselection;

import androidx.compose.animation.core.AnimationSpec;
import animation.FadeDefaults;
import animation.FadeSpec;
import animation.FloatPair;
import app.screens2.TravelDataMapper;
import geometry.Offset;

public abstract class SelectionDefaults {
    public static final FloatPair UnspecifiedOffset;
    public static final FadeSpec defaultHandleBrush;
    public static final long defaultHandleSize;
    public static final AnimationSpec defaultHandleShape;

    static {
        DailyChallengeProgress dailyChallengeProgress = DailyChallengeProgress.START;
        DailyChallengeProgress dailyChallengeProgress2 = DailyChallengeProgress.END;
        FadeSpec fadeSpec = FadeDefaults.INSTANCE;
        defaultHandleBrush = new FadeSpec(dailyChallengeProgress, dailyChallengeProgress2);
        // Both floats are packed into a single long, and that same long is then wrapped as an
        // Offset for the AnimationSpec created with 3.
        defaultHandleSize = TravelDataMapper.packFloats(0.01f, 0.01f);
        defaultHandleShape = new AnimationSpec(new Offset(defaultHandleSize), 3);
        UnspecifiedOffset = new FloatPair(Float.NaN, Float.NaN);
    }
}

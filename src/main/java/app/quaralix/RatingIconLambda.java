/*
 * Draws one of three rating icons, chosen by id, each tagged for UI tests as the negative, neutral
 * or positive icon. Each branch first honours the runtime's skip signal, then reads selectedRating
 * from the captured FeedbackFormState and loads one of two drawables. The alternate drawable is
 * used when the ordinal matches the icon's own position. Each painter is loaded inside its own
 * replace group and then passed to IconImage.draw.
 */
package app.quaralix;

import app.feedback.FeedbackFormState;

import app.screens2.MapUtil;

import app.ui10.IconImage;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.platform.TestTagKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class RatingIconLambda implements Function2 {
    /**
     * 0 draws the negative icon and 1 the neutral one; any other value draws the positive icon.
     */
    public final int id;
    /**
     * The rating is read on each composition, so the icon follows the state's current
     * selectedRating rather than its value at construction.
     */
    public final FeedbackFormState value;

    public RatingIconLambda(FeedbackFormState value, int id) {
        this.id = id;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Painter painter;
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // Ordinal 3 switches every rating icon to its alternate drawable.
        switch (this.id) {
            case 0:
                // The body is skipped only when the low two bits of the changed flags equal 2 and
                // the composer reports skipping; flags 6 give 6 & 3 = 2 and may skip, while flags
                // 7 give 3 and always draw.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    int ordinal = this.value.selectedRating.ordinal();
                    // For example, ordinal 2 is neither 0 nor 3, so the first resource is loaded,
                    // while ordinal 0 selects the alternate one.
                    if (ordinal != 0 && ordinal != 3) {
                        Composer groupComposer = composer;
                        // Each branch opens a group with its own key, so when the ordinal flips
                        // the runtime replaces the painter's group instead of reusing slots from
                        // the other branch.
                        groupComposer.startReplaceGroup(-1442601503);
                        painter = MapUtil.loadPainter(groupComposer, 2131231089);
                        groupComposer.endReplaceGroup();
                    } else {
                        Composer groupComposer = composer;
                        groupComposer.startReplaceGroup(-1442604168);
                        painter = MapUtil.loadPainter(groupComposer, 2131231088);
                        groupComposer.endReplaceGroup();
                    }
                    // The test tag lets UI tests find this icon; the painter chosen above is the
                    // only input that changes between compositions.
                    IconImage.draw(painter, null, TestTagKt.testTag(Modifier.Companion, "bravelin_rating_icon_negative"), null, null, 0.0f, null, composer, 432, 120);
                }
                return Unit.INSTANCE;
            case 1:
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    int ordinal = this.value.selectedRating.ordinal();
                    // Here the neutral icon's own position is 1, so ordinals 1 and 3 load the
                    // alternate resource and 0 or 2 load the first one.
                    if (ordinal != 1 && ordinal != 3) {
                        Composer groupComposer = composer;
                        groupComposer.startReplaceGroup(-1442579200);
                        painter = MapUtil.loadPainter(groupComposer, 2131231091);
                        groupComposer.endReplaceGroup();
                    } else {
                        Composer groupComposer = composer;
                        groupComposer.startReplaceGroup(-1442581833);
                        painter = MapUtil.loadPainter(groupComposer, 2131231090);
                        groupComposer.endReplaceGroup();
                    }
                    IconImage.draw(painter, null, TestTagKt.testTag(Modifier.Companion, "bravelin_rating_icon_neutral"), null, null, 0.0f, null, composer, 432, 120);
                }
                return Unit.INSTANCE;
            default:
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    int ordinal = this.value.selectedRating.ordinal();
                    // Here the positive icon's own position is 2, so ordinal 0 or 1 gives the
                    // first resource and 2 or 3 gives the alternate.
                    if (ordinal != 2 && ordinal != 3) {
                        Composer groupComposer = composer;
                        groupComposer.startReplaceGroup(-1442556863);
                        painter = MapUtil.loadPainter(groupComposer, 2131231093);
                        groupComposer.endReplaceGroup();
                    } else {
                        Composer groupComposer = composer;
                        groupComposer.startReplaceGroup(-1442559528);
                        painter = MapUtil.loadPainter(groupComposer, 2131231092);
                        groupComposer.endReplaceGroup();
                    }
                    IconImage.draw(painter, null, TestTagKt.testTag(Modifier.Companion, "bravelin_rating_icon_positive"), null, null, 0.0f, null, composer, 432, 120);
                }
                return Unit.INSTANCE;
        }
    }
}

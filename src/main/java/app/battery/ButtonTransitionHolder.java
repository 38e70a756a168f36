package app.battery;

import app.compose.lambda.Composable;

/**
 * Builds the card slots at class load. Only the footer pair is kept.
 */
public abstract class ButtonTransitionHolder {
    public static final Composable FOOTER;
    public static final Composable FOOTER_ALT;

    static {
        // These instances are not stored anywhere. They are only created for the side effects of
        // their constructors.
        new Composable(PreviewSamples.SLOT_2, false, 10531248);
        new Composable(PreviewSamples.SLOT_3, false, -80662625);
        new Composable(CardContentFactory.cardHeaderSlot, false, -663555993);
        new Composable(CardContentFactory.cardHeaderSlotAlt, false, 1785615509);
        FOOTER = new Composable(CardContentFactory.cardFooterSlot, false, -1220235429);
        FOOTER_ALT = new Composable(CardContentFactory.cardFooterSlotAlt, false, 1622461933);
        new Composable(CardContentFactory.featureCardSlot, false, 1536514285);
        new Composable(CardContentFactory.featureCardBottomSlot, false, -430929948);
    }
}

package app.widget;

import I2.ColorPair;

import M0.H_2;

/**
 * Each pair is built from two packed 32-bit ARGB values given as unsigned longs.
 */
public abstract class ThemeColors {
    public static final ColorPair primaryPair = new ColorPair(
            H_2.d(4294967295L),
            H_2.d(4279637784L));
    public static final ColorPair secondaryPair = new ColorPair(
            H_2.d(4293190884L),
            H_2.d(4281348402L));
    public static final ColorPair tertiaryPair = new ColorPair(
            H_2.d(4279637784L),
            H_2.d(4294967295L));
    public static final ColorPair surfacePair = new ColorPair(
            H_2.d(4282795848L),
            H_2.d(4291086023L));
    public static final ColorPair errorPair = new ColorPair(
            H_2.d(4286348670L),
            H_2.d(4287532944L));
    /**
     * Both values here are identical, so this pair yields the same color in either slot.
     */
    public static final ColorPair outlinePair = new ColorPair(
            H_2.d(4294744670L),
            H_2.d(4294744670L));
    public static final ColorPair accentPair = new ColorPair(
            H_2.d(4282487912L),
            H_2.d(4286118574L));
}

/*
 * Static holder of ten composable lambda instances wrapping SettingsItemContent blocks. Each is
 * created once when the class initializes and shared by every composition that reads it.
 */
package app.compose;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class SpecTokens {
    /**
     * All ten keys here are distinct, and each entry passes false as the tracked argument.
     */
    public static final ComposableLambda permissionsHeader = ComposableLambdaKt.composableLambdaInstance(2120813189, false, SettingsItemContent.PermissionsHeader);
    public static final ComposableLambda spacerItem = ComposableLambdaKt.composableLambdaInstance(2007865787, false, SettingsItemContent.SpacerItem);
    public static final ComposableLambda dividerItem = ComposableLambdaKt.composableLambdaInstance(969086835, false, SettingsItemContent.DividerItem);
    public static final ComposableLambda toggleItem = ComposableLambdaKt.composableLambdaInstance(1442605778, false, SettingsItemContent.ToggleItem);
    public static final ComposableLambda listItem = ComposableLambdaKt.composableLambdaInstance(1916124721, false, SettingsItemContent.ListItem);
    public static final ComposableLambda generalHeader = ComposableLambdaKt.composableLambdaInstance(1916668291, false, SettingsItemContent.GeneralHeader);
    /**
     * itemSix to itemNine follow the same pattern for the remaining SettingsItemContent blocks.
     */
    public static final ComposableLambda itemSix = ComposableLambdaKt.composableLambdaInstance(999099834, false, SettingsItemContent.ItemSix);
    public static final ComposableLambda itemSeven = ComposableLambdaKt.composableLambdaInstance(1033923771, false, SettingsItemContent.ItemSeven);
    public static final ComposableLambda itemEight = ComposableLambdaKt.composableLambdaInstance(1068747708, false, SettingsItemContent.ItemEight);
    public static final ComposableLambda itemNine = ComposableLambdaKt.composableLambdaInstance(1103571645, false, SettingsItemContent.ItemNine);
}

package app.compose;

import app.compose.lambda.Composable;

/**
 * One shared composable per settings item, made once and reused.
 */
public abstract class SpecTokens {
    /**
     * The last argument is a distinct fixed key for each entry; two entries must not share a key.
     */
    public static final Composable permissionsHeader = new Composable(SettingsItemContent.PermissionsHeader, false, 2120813189);
    public static final Composable spacerItem = new Composable(SettingsItemContent.SpacerItem, false, 2007865787);
    public static final Composable dividerItem = new Composable(SettingsItemContent.DividerItem, false, 969086835);
    public static final Composable toggleItem = new Composable(SettingsItemContent.ToggleItem, false, 1442605778);
    public static final Composable listItem = new Composable(SettingsItemContent.ListItem, false, 1916124721);
    public static final Composable generalHeader = new Composable(SettingsItemContent.GeneralHeader, false, 1916668291);
    public static final Composable itemSix = new Composable(SettingsItemContent.ItemSix, false, 999099834);
    public static final Composable itemSeven = new Composable(SettingsItemContent.ItemSeven, false, 1033923771);
    public static final Composable itemEight = new Composable(SettingsItemContent.ItemEight, false, 1068747708);
    public static final Composable itemNine = new Composable(SettingsItemContent.ItemNine, false, 1103571645);
}

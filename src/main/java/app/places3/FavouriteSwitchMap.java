/*
 * Maps FavouriteKind ordinals to switch case numbers, with slots 0, 1 and 2 getting 1, 2 and 3. A
 * NoSuchFieldError in any guarded write is swallowed and leaves that slot at 0, which means no
 * case.
 */
package app.places3;

import app.favourites.FavouriteKind;

public abstract class FavouriteSwitchMap {
    public static final int[] $SwitchMap$app$favourites$FavouriteKind;

    static {
        int[] kindOrdinals = new int[FavouriteKind.values().length];
        try {
            FavouriteKind favourite = FavouriteKind.Favourite;
            kindOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FavouriteKind favourite = FavouriteKind.Favourite;
            kindOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FavouriteKind favourite = FavouriteKind.Favourite;
            kindOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$favourites$FavouriteKind = kindOrdinals;
    }
}

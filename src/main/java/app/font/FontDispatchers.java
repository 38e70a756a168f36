/*
 * Shared static objects: a DelegateHolder that TypefaceResolver uses as its font cache, and a
 * ViewHolderRef that each resolver passes to its FontScope.
 */
package app.font;

import app.ui3.DelegateHolder;
import support.ViewHolderRef;

public abstract class FontDispatchers {

    public static final DelegateHolder fontCache = new DelegateHolder(18);
    public static final ViewHolderRef dispatcher = new ViewHolderRef(12);
}

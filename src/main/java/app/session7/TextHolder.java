package app.session7;

import app.consent6.ApiClient2;

/**
 * Holder with one mutable public field; nothing here sets or checks it.
 */
public final class TextHolder implements ApiClient2 {
    public String text;
}

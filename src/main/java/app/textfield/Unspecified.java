/*
 * Subclass of ClickBase with one shared instance exposed as Instance.
 */
package app.textfield;

import app.screens2.ClickBase;

public final class Unspecified extends ClickBase {

    public static final app.textfield.Unspecified Instance = new Unspecified();
}

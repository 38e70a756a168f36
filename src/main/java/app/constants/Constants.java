/*
 * Exposes one shared FilterHelper, built with the argument 1, as DEFAULT.
 */
package app.constants;

import app.filter.FilterHelper;

public abstract class Constants {

    public static final FilterHelper DEFAULT = new FilterHelper(1);
}

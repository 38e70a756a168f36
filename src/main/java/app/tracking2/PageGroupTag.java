/*
 * User property with the fixed name page_group and a fixed value, shared through a single
 * instance.
 */
package app.tracking2;

import analytics.UserProperty;

public final class PageGroupTag implements UserProperty {
    public static final PageGroupTag instance = new PageGroupTag();

    @Override
    public final String getName() {
        return "page_group";
    }

    @Override
    public final String getValue() {
        return "DriveMate Hub";
    }
}

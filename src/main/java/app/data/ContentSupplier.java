/*
 * Implements Producer by handing back the wrapped DataSource's items field on every invoke call,
 * with no copy made here.
 */
package app.data;

import app.action3.Producer;
import app.source.DataSource;

public final class ContentSupplier implements Producer {

    public final DataSource source;

    public ContentSupplier(DataSource source) {
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return source.items;
    }

}

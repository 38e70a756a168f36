/*
 * Title holder built from a parcel or from a title and an item list; only the title is kept as a
 * field.
 */
package app.overlay;

import java.util.ArrayList;

import app.ui9.Lists;

import app.ui10.ItemList;
import app.ui10.TitledResultParcel;

import mapping.EntryMapper;

public final class TitledResult {
    public final String title;

    public TitledResult(TitledResultParcel parcel) {
        ArrayList arrayList = new ArrayList();
        this.title = parcel.title;
        arrayList.addAll(Lists.map(parcel.entries, new EntryMapper(11)));
    }

    public TitledResult(String title, ItemList items) {
        new ArrayList().addAll(items);
        this.title = title;
    }
}

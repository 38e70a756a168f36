/*
 * Turns the BookingSource's current list of ProjectInfo into Library entries, one per item and in
 * the same order. Each entry takes the item's unique id and name, a joined text of its licenses
 * made by ModuleLambda, and its joined license contents. cache starts at null and is exposed
 * read-only as cacheView.
 */
package app.bookinglist;

import app.actions.ModuleLambda;
import app.collect.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import app.licenses.CommissionSpec;
import project.model.License;
import project.model.ProjectInfo;
import app.ui.actions.BookingSource;
import consent.Library;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class BookingListMapper implements CommissionSpec {
    public final BookingSource source;
    public final MutableStateFlow cache;
    public final StateFlow cacheView;

    public BookingListMapper(BookingSource source) {
        this.source = source;
        MutableStateFlow stateFlow = FlowUtils.createState(null);
        this.cache = stateFlow;
        this.cacheView = FlowUtils.asReadOnly(stateFlow);
    }

    public final ArrayList toBookingItems() {
        // An empty source gives an empty list. A null source value throws NullPointerException
        // when the loop iterates it.
        Iterable<ProjectInfo> sourceItems = (List) this.source.flow.getValue();
        // collectionSizeOrDefault uses the source's size when it is a Collection, and 10
        // otherwise, as the starting capacity.
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(sourceItems, 10));

        for (Object item : sourceItems) {
            String id = ((ProjectInfo) item).getUniqueId();
            Iterable licenses = ((ProjectInfo) item).getLicenses();
            // A limit of -1 means no truncation, so the "..." marker is never added. For example,
            // two licenses give their two transformed texts joined by ", ".
            String version = CollectionsKt.joinToString(licenses, ", ", "", "", -1, "...", (Function1) new ModuleLambda(20));
            Collection licenseContents = new ArrayList(CollectionsKt.collectionSizeOrDefault(licenses, 10));

            for (Object license : licenses) {
                licenseContents.add(((License) license).getLicenseContent());
            }

            destination.add(new Library(id, ((ProjectInfo) item).getName(), version, CollectionsKt.joinToString(licenseContents, ", ", "", "", -1, "...", null)));
        }

        return (ArrayList) destination;
    }
}

package app.bookinglist;

import app.actions.ModuleLambda;
import app.collect.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.collect.ReadOnlyStateFlow;
import app.collections.CollectionUtils2;
import app.collections.ListUtils;
import app.licenses.CommissionSpec;
import app.projects.License;
import app.projects.ProjectInfo;
import app.ui.actions.BookingSource;
import consent.Library;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Maps the projects in the source flow to Library entries; the cache starts out empty (null).
 */
public final class BookingListMapper implements CommissionSpec {
    public final BookingSource source;
    public final MutableStateFlow cache;
    public final ReadOnlyStateFlow cacheView;

    public BookingListMapper(BookingSource source) {
        this.source = source;
        MutableStateFlow stateFlow = FlowUtils.createState(null);
        this.cache = stateFlow;
        this.cacheView = new ReadOnlyStateFlow(stateFlow);
    }

    /**
     * Builds one Library per project, keeping the source order. An empty source list gives an
     * empty list.
     */
    public final ArrayList toBookingItems() {
        Iterable<ProjectInfo> sourceItems = (List) this.source.flow.getValue();
        // Presizes from the source, with 10 as the fallback capacity.
        Collection destination = new ArrayList(CollectionUtils2.capacityOf(sourceItems, 10));

        for (Object item : sourceItems) {
            String id = ((ProjectInfo) item).id;
            Iterable licenses = ((ProjectInfo) item).licenses;
            // The version string is the project's licenses joined by the lambda's text; 31 is the
            // defaults mask for the other arguments.
            String version = ListUtils.joinToString(licenses, null, null, null, new ModuleLambda(20), 31);
            Collection licenseContents = new ArrayList(CollectionUtils2.capacityOf(licenses, 10));

            for (Object license : licenses) {
                licenseContents.add(((License) license).content);
            }

            // License contents are joined with default separators; 63 leaves every optional
            // argument at its default.
            destination.add(new Library(id, ((ProjectInfo) item).name, version, ListUtils.joinToString(licenseContents, null, null, null, null, 63)));
        }

        return (ArrayList) destination;
    }
}

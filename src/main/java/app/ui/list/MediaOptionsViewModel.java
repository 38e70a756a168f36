/*
 * Keeps a view-model state that lists five PageInfo entries: one Image page followed by four
 * Animation pages. Each entry pairs a numeric id with text read through the string resource. The
 * resources forwarder and the navigator are only stored by this constructor; it reads nothing from
 * them.
 */
package app.ui.list;

import kotlin.collections.EmptyList;
import app.action3.ListenerInvoker;
import app.dispatch9.InputForwarder;
import app.state5.BaseViewModel;
import app.resources.StringResource;
import app.polling.AndroidResources;
import kotlin.collections.CollectionsKt;

public final class MediaOptionsViewModel extends BaseViewModel {
    public final InputForwarder resources;
    public final ListenerInvoker navigator;

    public MediaOptionsViewModel(InputForwarder resources,
                                 ListenerInvoker navigator,
                                 StringResource stringResource) {
        // Java needs the super call first, so the state begins as an empty list, and the setState
        // below replaces it once the texts have been read.
        super(new State(EmptyList.INSTANCE));

        this.resources = resources;
        this.navigator = navigator;

        // The array order is the list order. Only the first entry gets a second string, read
        // through the getString overload with an extra empty Object array. The other four entries
        // pass null in that slot. Every lookup casts stringResource to AndroidResources, so any
        // other implementation throws ClassCastException.
        setState(new State(CollectionsKt.listOf(
                new PageInfo[]{
                        new PageInfo(2131232037,
                                ((AndroidResources) stringResource).getString(2131886488, new Object[0]),
                                ((AndroidResources) stringResource).getString(2131886487),
                                PageType.Image),
                        new PageInfo(
                                2131821038,
                                ((AndroidResources) stringResource).getString(2131886486),
                                null,
                                PageType.Animation),
                        new PageInfo(2131821039,
                                ((AndroidResources) stringResource).getString(2131886484),
                                null,
                                PageType.Animation),
                        new PageInfo(2131821050,
                                ((AndroidResources) stringResource).getString(2131886489),
                                null,
                                PageType.Animation),
                        new PageInfo(2131821037,
                                ((AndroidResources) stringResource).getString(2131886483),
                                null,
                                PageType.Animation),
                }
        )));

    }
}

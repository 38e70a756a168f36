/*
 * Turns a map of form values into a BugReportParams draft and stores it in the holder reached
 * through the owning DraftClearer. The call always ends with a SuccessResult wrapping Unit.
 */
package app.feature.shake;

import kotlin.Unit;

import java.util.Map;

import app.action3.SuspendHandler;
import app.bugreport.BugReportParams;
import app.cost.CostStateHolder;
import app.flow3.SuccessResult;

import kotlin.coroutines.Continuation;

public final class DraftMapCollector implements SuspendHandler {

    public final DraftClearer owner;

    public DraftMapCollector(DraftClearer draftClearer) {
        this.owner = draftClearer;
    }

    @Override // app.action3.SuspendHandler
    public final Object handle(Object obj, Continuation continuation) {
        BugReportParams input;
        Map map = (Map) obj;
        // An empty map stores null, wiping any earlier draft; a non-empty map always builds a
        // draft, even when none of the expected keys is present.
        if (!map.isEmpty()) {
            String str = (String) map.get("name");
            // Missing text keys become empty strings, so a map holding only name X yields name X
            // with empty surname, email and description.
            if (str == null) {
                str = "";
            }
            String str2 = (String) map.get("surname");
            if (str2 == null) {
                str2 = "";
            }
            String str3 = (String) map.get("email");
            if (str3 == null) {
                str3 = "";
            }
            String str4 = (String) map.get("description");
            if (str4 == null) {
                str4 = "";
            }
            // parseBoolean gives true only for "true" in any letter case; a missing shouldScroll
            // (null) or any other text gives false.
            input = new BugReportParams(str, str2, str3, str4, Boolean.parseBoolean((String) map.get("shouldScroll")));
        } else {
            input = null;
        }
        ((CostStateHolder) this.owner.target).state = input;
        Unit unit = Unit.INSTANCE;
        return new SuccessResult(unit);
    }
}

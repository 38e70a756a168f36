/*
 * Checks an analytics event before it is logged and throws ErrorCallbackTask with a message for
 * the first rule it breaks. The name is checked against the pattern, then the reserved-name list,
 * then the reserved prefixes. Each parameter is then checked in the set's iteration order for name
 * format, reserved prefix and value. The pattern and lists are static and shared by every caller.
 */
package analytics;

import kotlin.collections.CollectionsKt;

import kotlin.Pair;

import app.format.ValueHelpers;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class EventValidator {
    /**
     * A letter followed by up to 39 word characters, so 1 to 40 characters in all. matches needs
     * the whole string to fit: "a1_b" passes, "9abc" fails on its first character, and a
     * 41-character name fails on length.
     */
    public static final Regex namePattern = new Regex("[a-zA-Z][\\w]{0,39}");
    public static final List reservedEventNames = CollectionsKt.listOf("ad_activeview", "ad_click", "ad_exposure", "ad_impression", "ad_query", "ad_reward", "adunit_exposure", "app_background", "app_clear_data", "app_exception", "app_remove", "app_store_refund", "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew", "app_update", "app_upgrade", "dynamic_link_app_open", "dynamic_link_app_update", "dynamic_link_first_open", "error", "first_open", "first_visit", "in_app_purchase", "notification_dismiss", "notification_foreground", "notification_open", "notification_receive", "os_update", "session_start", "session_start_with_rollout", "user_engagement");
    /**
     * Prefixes are compared case-sensitively (ignoreCase is false), so "firebase_x" is rejected
     * and "Firebase_x" is not.
     */
    public static final List reservedPrefixes = CollectionsKt.listOf("firebase_", "google_", "ga_");

    public static void validate(Event event) throws ErrorCallbackTask {
        String name = event.getName();
        if (!namePattern.matches(name)) {
            throw new ErrorCallbackTask(ValueHelpers.concat3("Event name '", name, "' does not match valid format!"));
        }
        if (reservedEventNames.contains(name)) {
            throw new ErrorCallbackTask(ValueHelpers.concat3("Event name '", name, "' is reserved by Firebase!"));
        }
        List list = reservedPrefixes;
        if (!(list instanceof Collection) || !list.isEmpty()) {
            for (Object prefix : list) {
                if (StringsKt.startsWith(name, (String) prefix, false)) {
                    throw new ErrorCallbackTask(ValueHelpers.concat3("Event name '", name, "' starts with reserved Firebase prefix!"));
                }
            }
        }
        // Each parameter is read as a pair of name and String value, and names must pass the same
        // pattern as event names.
        for (Pair formattedDistance : (Set<Pair>) event.getParams()) {
            String paramName = (String) formattedDistance.getFirst();
            String paramValue = (String) formattedDistance.getSecond();
            if (!namePattern.matches(paramName)) {
                throw new ErrorCallbackTask(ValueHelpers.concat3("Event param name '", paramName, "' does not match valid format!"));
            }
            Iterable iterable = reservedPrefixes;
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    if (StringsKt.startsWith(paramName, (String) it.next(), false)) {
                        throw new ErrorCallbackTask(ValueHelpers.concat3("Event param name '", paramName, "' starts with reserved Firebase prefix!"));
                    }
                }
            }
            // A null value is accepted and skips both value checks below.
            if (paramValue != null) {
                // Blank means empty or only whitespace, so both "" and "   " are rejected.
                if (StringsKt.isBlank(paramValue)) {
                    throw new ErrorCallbackTask(ValueHelpers.concat3("Event param '", paramName, "' value is blank!"));
                }
                // The limit is inclusive: a 100-character value passes and a 101-character value
                // is rejected.
                if (paramValue.length() > 100) {
                    throw new ErrorCallbackTask(ValueHelpers.concat3("Event param '", paramName, "' value is too long (max length is 100 chars)!"));
                }
            }
        }
    }
}

package analytics;

import java.util.Arrays;
import java.util.List;

/**
 * Checks a user property before SetUserPropertyJob sets it, as EventValidator checks events: the
 * name must start with a letter and have at most 24 word characters, must not be one of the names
 * that Firebase sets itself nor start with one of its prefixes, and a non-null value may have at
 * most 36 characters. The first failure throws.
 */
public final class QuabeNex {
    public static final List<String> reservedNames = Arrays.asList("first_open_time", "first_visit_time", "last_deep_link_referrer", "user_id", "first_open_after_install");

    private QuabeNex() {
    }

    public static void validate(UserProperty userProperty) throws UserPropertyException {
        String name = userProperty.getName();
        String value = userProperty.getValue();
        if (name == null || !name.matches("[a-zA-Z][\\w]{0,23}")) {
            throw new UserPropertyException("User property name '" + name + "' does not match valid format!");
        }
        if (reservedNames.contains(name)) {
            throw new UserPropertyException("User property name '" + name + "' is reserved by Firebase!");
        }
        for (Object prefix : EventValidator.reservedPrefixes) {
            if (name.startsWith((String) prefix)) {
                throw new UserPropertyException("User property name '" + name + "' starts with reserved Firebase prefix!");
            }
        }
        if (value != null && value.length() > 36) {
            throw new UserPropertyException("User property '" + name + "' value is too long (max length is 36 chars)!");
        }
    }
}

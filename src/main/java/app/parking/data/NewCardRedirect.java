package app.parking.data;

import app.action3.Producer;
import kotlin.Unit;

public final class NewCardRedirect implements Producer {
    @Override
    public final Object invoke() {
        String str = (String) ((Object) Unit.INSTANCE);
        // Appends the new-card success and cancel redirect parameters to the base string.
        return invoke(str);
    }

    /** The form its caller uses: the provider's card page [url] (its query already begun) with the return links. */
    public final String invoke(String url) {
        return url.concat("&redirect=exampleapp://redirect/meldenor/new-card-success&cancel=exampleapp://redirect/meldenor/new-card-cancel");
    }
}

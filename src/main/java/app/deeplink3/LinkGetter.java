/*
 * Producer that reads the Payload behind its holder and returns the stored value boxed as a Link,
 * or null when no value is stored.
 */
package app.deeplink3;

import app.action3.Producer;
import app.model.Payload;

import cz.beldavik.prinenix.library.deeplink.model.Link;
import cz.beldavik.prinenix.library.deeplink.model.LinkBox;

public final class LinkGetter implements Producer {
    public final DeeplinkTarget holder;

    public LinkGetter(DeeplinkTarget holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        String value = ((Payload) this.holder).value;
        return value != null ? LinkBox.box(value) : null;
    }
}

/*
 * Producer that reads getValue from Unit cast to Link, stores that string in the Payload behind
 * its holder, and returns Unit.
 */
package app.deeplink3;

import kotlin.Unit;

import app.action3.Producer;
import app.model.Payload;

import cz.beldavik.prinenix.library.deeplink.model.Link;

public final class LinkSetter implements Producer {
    public final DeeplinkTarget holder;

    public LinkSetter(DeeplinkTarget holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        String value = ((Link) (Object) unit).getValue();
        ((Payload) this.holder).value = value;
        return unit;
    }
}

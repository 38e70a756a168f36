/*
 * Producer that returns one fixed HTTPS link, as a String, to a memorandum page about digital
 * connectivity services.
 */
package app.feature.shake;

import app.action3.Producer;

public final class MemorandumUrlProvider implements Producer {
    @Override // app.action3.Producer
    public final Object invoke() {
        return "https://www.carmaker.example/other/memorandum-digital-connectivity-services";
    }
}

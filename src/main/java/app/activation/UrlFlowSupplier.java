/*
 * Builds a URL from the UrlRequestInvoker and a path through UrlBuilder. The URL is opened through
 * the invoker's owner with all four flags false, and the returned result is wrapped in a
 * MappedFlowR.
 */
package app.activation;

import kotlin.Unit;

import app.action3.Producer;

import app.net.request.UrlRequestInvoker;

import app.vehicle.ui3.MappedFlowR;

import app.deeplink2.DeeplinkHandler;


import java.net.URL;

public final class UrlFlowSupplier implements Producer {
    public final UrlRequestInvoker config;

    public UrlFlowSupplier(UrlRequestInvoker urlRequestInvoker) {
        this.config = urlRequestInvoker;
    }

    @Override
    public final Object invoke() {
        String path = (String) (Object) Unit.INSTANCE;
        URL url = UrlBuilder.buildUrl(this.config, path);
        // The invoker's owner must be a DeeplinkHandler, or the cast throws ClassCastException
        // before anything is opened.
        return new MappedFlowR(((DeeplinkHandler) this.config.owner).openUrl(url, false, false, false, false), 2);
    }
}

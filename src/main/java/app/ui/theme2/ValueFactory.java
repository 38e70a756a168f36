/*
 * Bundles many unrelated zero-argument factories into one Function0 type, picked by the case index
 * fixed at construction. Each invoke produces a value: log and status messages, a validation
 * Regex, API base paths, Moshi instances, analytics click events and a tracked screen. Two cases
 * throw IllegalStateException instead, one of which serves as the missing-provider default for a
 * composition local.
 */
package app.ui.theme2;

import analytics2.ButtonClickEvent;

import app.market.texts.AnalyticsEventSet;

import com.squareup.moshi.Moshi;

import cz.prinenix.api.bff_vehicle_status.v2.infrastructure.ApiClient;
import cz.prinenix.api.bff_vehicle_status.v2.infrastructure.Serializer;

import kotlin.jvm.functions.Function0;

import json.JsonAdapters;

import analytics.TrackedScreen;

import technology.veltenor.cat.genx.crypto.EdDSASigning;

import kotlin.text.Regex;

import worker.WorkerErrorHandler;

public final class ValueFactory implements Function0 {
    /**
     * Set once in the constructor and never changed; indexes outside 0 to 28 reach the default
     * branch.
     */
    public final int caseIndex;

    public ValueFactory(int i) {
        this.caseIndex = i;
    }

    /**
     * Cases that construct with new build a fresh object on every call, so a caller wanting one
     * shared Regex or Moshi must keep the result rather than invoke again.
     */
    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // Serves as the default factory of ValueFactoryHolder's static composition local,
                // so reading it without a provider fails with this message.
                throw new IllegalStateException("No RpaSpacings provided!");
            case 1:
                return "post(): 'HandlerThread' has been already stopped. -> Post runnable on fallback completion handler or main thread handler.";
            case 2:
                return "postDelayed(): 'HandlerThread' has been already stopped. -> Post runnable on fallback completion handler or main thread handler.";
            case 3:
                // Accepts uppercase letter groups split by hyphens with fixed middle widths; for
                // example ABC-1234ABCD-12AB-X9 matches as ABC, eight characters, four characters,
                // then X9, while any lowercase letter or a seven-character second group fails.
                return new Regex("^[A-Z]+-[A-Z\\d]{8}-[A-Z\\d]{4}-[A-Z\\d]+$");
            case 4:
                return ApiClient.loadDefaultBasePath();
            case 5:
                return Serializer.buildMoshi();
            case 6:
                return new ButtonClickEvent("garage_car_configurator_tile_explore_more");
            case 7:
                return new ButtonClickEvent("garage_car_configurator_card_title");
            case 8:
                WorkerErrorHandler handler = WorkerErrorHandler.instance;
                return "handleException(): Uncaught exception occurred in Worker coroutines.";
            case 9:
                return cz.prinenix.api.bff_widgets.v2.infrastructure.ApiClient.defaultBasePath();
            case 10:
                return cz.prinenix.api.bff_widgets.v2.infrastructure.Serializer.createMoshi();
            case 11:
                // Moshi consults adapters in the order they were added, so JsonAdapters wins over
                // the reflective Kotlin adapter factory for any type both can handle.
                Moshi.Builder builder = new Moshi.Builder();
                builder.add(new JsonAdapters());
                builder.add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory());
                return builder.build();
            case 12:
                return cz.prinenix.api.idk.infrastructure.ApiClient.readDefaultBasePath();
            case 13:
                return cz.prinenix.api.idk.infrastructure.Serializer.createMoshi();
            case 14:
                return new ButtonClickEvent("delete_route");
            case 15:
                return new ButtonClickEvent("discard_route");
            case 16:
                return new ButtonClickEvent("edit_route");
            case 17:
                return new ButtonClickEvent("discard_route_cancelled");
            case 18:
                return new ButtonClickEvent("share_route");
            case 19:
                return new ButtonClickEvent("route_adjustment");
            case 20:
                return new AnalyticsEventSet.Main();
            case 21:
                return new ButtonClickEvent("route_adjustment_cancelled");
            case 22:
                return new ButtonClickEvent("open_charging_station");
            case 23:
                return "Stop observing DriveHub app requests and MultiCharge SDK repositories";
            case 24:
                return "Observe DriveHub app requests and MultiCharge SDK repositories";
            // Unlike most cases this throws, so invoking it reports an unavailable SDK to the
            // caller.
            case 25:
                throw new IllegalStateException("ZensaniaSDK not available".toString());
            case 26:
                return new TrackedScreen("SPIN - Enter SPIN - biometrics");
            case 27:
                return cz.prinenix.api.vas.infrastructure.ApiClient.readDefaultBasePath();
            case 28:
                return cz.prinenix.api.vas.infrastructure.Serializer.createMoshi();
            default:
                return ((EdDSASigning.KeyPair.Companion) null).getGenerateFailedMessage();
        }
    }
}

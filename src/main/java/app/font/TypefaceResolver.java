/*
 * Turns a family, weight, style and synthesis setting into a FontResult. The weight interceptor is
 * applied before the cache key is built. resolveFont checks a shared LRU cache under its lock and
 * removes entries that are not loaded. It then loads outside the lock and stores the result only
 * if it is loaded and no other thread stored one first. A failed load surfaces as an
 * IllegalStateException.
 */
package app.font;

import app.background.FontLoadable;
import app.itemlist.BraveLinState;
import app.ui3.DelegateHolder;
import caching.LruMap;
import functions.HeaterSource;
import loaders.ParkFuelLoader;

public final class TypefaceResolver implements ChargeStatements {
    public final BraveLinState lockProvider;
    public final DelegateHolder cache;
    public final ParkFuelLoader cacheLock;
    public final FontScope fontScope;
    public final FontInterceptor interceptor;
    public final FontLoadable scope;

    /**
     * The cache and the dispatcher come from static fields, so every resolver shares them, while
     * each resolver builds its own FontScope.
     */
    public TypefaceResolver(FontLoadable fontLoadable, FontWeightInterceptor fontInterceptor) {
        DelegateHolder delegateHolder = FontDispatchers.fontCache;
        FontScope scopeHolder = new FontScope(FontDispatchers.dispatcher);
        BraveLinState braveLinState = new BraveLinState(20);
        this.scope = fontLoadable;
        this.interceptor = fontInterceptor;
        this.cache = delegateHolder;
        this.fontScope = scopeHolder;
        this.lockProvider = braveLinState;
        this.cacheLock = new ParkFuelLoader(this, 19);
    }

    /**
     * Loading runs outside the lock so a slow load does not block other lookups; as a result, two
     * threads that miss at the same time may both load the same request.
     */
    public final FontResult resolveFont(TypefaceRequest typefaceRequest) {
        FontResult fontResult;
        DelegateHolder delegateHolder = this.cache;
        HeaterSource heaterSource = new HeaterSource(19, this, typefaceRequest);
        // The cache's primary object is the lock because the LruMap is shared by every resolver
        // through FontDispatchers.fontCache.
        synchronized (delegateHolder.primary) {
            fontResult = (FontResult) ((LruMap) delegateHolder.secondary).get(typefaceRequest);
            if (fontResult != null) {
                if (fontResult.isLoaded()) {
                    return fontResult;
                }
                // An entry that is not loaded is removed so that this call loads again rather than
                // returning a pending result; the removed value itself is not used.
                FontResult staleResult = (FontResult) ((LruMap) delegateHolder.secondary).remove(typefaceRequest);
            }
        }
        try {
            // The outer HeaterSource is invoked with a second HeaterSource that holds the cache
            // and the request. Any exception, checked or unchecked, is wrapped with the message
            // "Could not load font".
            fontResult = (FontResult)heaterSource.invoke(new HeaterSource(20, delegateHolder, typefaceRequest));
        }
        catch (Exception exception) {
            throw new IllegalStateException("Could not load font", exception);
        }
        synchronized (delegateHolder.primary) {
            // The result is stored only if the slot is still empty and the result is loaded. An
            // entry another thread stored first is kept, and this call still returns its own
            // result. Results that are not loaded are never cached, so the next call tries again.
            if (((LruMap) delegateHolder.secondary).get(typefaceRequest) == null && fontResult.isLoaded()) {
                ((LruMap) delegateHolder.secondary).put(typefaceRequest, fontResult);
            }
        }
        return fontResult;
    }

    public final FontResult resolve(FontFamily fontFamily, TextIndentHolder fontWeight, int fontStyle, int fontSynthesis) {
        // The interceptor runs before the request is built, so the cache key holds the adjusted
        // weight; with an adjustment of 100, a request at weight 400 is cached under 500.
        fontWeight = this.interceptor.adjustWeight(fontWeight);
        TypefaceRequest typefaceRequest = new TypefaceRequest(fontFamily, fontWeight, fontStyle, fontSynthesis, null);
        return this.resolveFont(typefaceRequest);
    }

}

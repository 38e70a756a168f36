/*
 * Zero-argument callback that wraps another Function0. Depending on kind, it either reads a value
 * from the FeedItem that function returns or just runs it. Kinds 0 and 1 return the media count,
 * kind 2 returns the text, and kind 27 answers Boolean.TRUE. Every other kind returns Unit after
 * the call.
 */
package app.playback.bindings;

import kotlin.Unit;

import app.feed.FeedItem;

public final class ValueProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    /**
     * Must be non-null for every kind except 20, which checks before invoking; for any other kind
     * a null throws NullPointerException.
     */
    public final kotlin.jvm.functions.Function0 provider;

    public ValueProvider(int kind, kotlin.jvm.functions.Function0 provider) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // For kinds 0 to 2 the provider must return a FeedItem or the cast throws
            // ClassCastException; a FeedItem with three media entries yields Integer 3.
            case 0:
                return ((FeedItem) provider.invoke()).getMedia().size();
            case 1:
                return ((FeedItem) provider.invoke()).getMedia().size();
            case 2:
                // The text is returned exactly as getText gives it, with no conversion.
                return ((FeedItem) provider.invoke()).getText();
            // Cases 3 to 26 other than 20, and case 28, run the provider and ignore its result
            // entirely.
            case 3:
                provider.invoke();
                return Unit.INSTANCE;
            case 4:
                provider.invoke();
                return Unit.INSTANCE;
            case 5:
                provider.invoke();
                return Unit.INSTANCE;
            case 6:
                provider.invoke();
                return Unit.INSTANCE;
            case 7:
                provider.invoke();
                return Unit.INSTANCE;
            case 8:
                provider.invoke();
                return Unit.INSTANCE;
            case 9:
                provider.invoke();
                return Unit.INSTANCE;
            case 10:
                provider.invoke();
                return Unit.INSTANCE;
            case 11:
                provider.invoke();
                return Unit.INSTANCE;
            case 12:
                provider.invoke();
                return Unit.INSTANCE;
            case 13:
                provider.invoke();
                return Unit.INSTANCE;
            case 14:
                provider.invoke();
                return Unit.INSTANCE;
            case 15:
                provider.invoke();
                return Unit.INSTANCE;
            case 16:
                provider.invoke();
                return Unit.INSTANCE;
            case 17:
                provider.invoke();
                return Unit.INSTANCE;
            case 18:
                provider.invoke();
                return Unit.INSTANCE;
            case 19:
                provider.invoke();
                return Unit.INSTANCE;
            // The only branch that tolerates a null provider, returning Unit without calling
            // anything.
            case 20:
                kotlin.jvm.functions.Function0 callback = provider;
                if (callback != null) { callback.invoke(); }
                return Unit.INSTANCE;
            case 21:
                provider.invoke();
                return Unit.INSTANCE;
            case 22:
                provider.invoke();
                return Unit.INSTANCE;
            case 23:
                provider.invoke();
                return Unit.INSTANCE;
            case 24:
                provider.invoke();
                return Unit.INSTANCE;
            case 25:
                provider.invoke();
                return Unit.INSTANCE;
            case 26:
                provider.invoke();
                return Unit.INSTANCE;
            case 27:
                // The provider still runs first, and TRUE is returned whatever it produced.
                provider.invoke();
                return java.lang.Boolean.TRUE;
            case 28:
                provider.invoke();
                return Unit.INSTANCE;
            // Values outside 0 to 28 behave like the plain invoke-and-return-Unit cases.
            default:
                provider.invoke();
                return Unit.INSTANCE;
        }
    }
}

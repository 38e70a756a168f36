/*
 * Turns in-memory data into a decode result, with variant choosing the kind of data. Variant 0
 * wraps a Bitmap in a BitmapDrawable, and variant 1 copies a ByteBuffer into a sink and returns it
 * as a source result. Any other value takes a Drawable and rasterizes it only when it is a
 * VectorDrawable or v4.o_2. Every branch reports the MEMORY data source and uses options.a as the
 * Context for resources.
 */
package image.decode;

import N8.o_2;
import N8.q_2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import kotlin.coroutines.Continuation;

import app.ui9.V4_2;

public final class LazyDecodeFetcher implements Decoder {
    public final int variant;
    public final Object data;
    public final W8.m_2 options;

    /**
     * data must match the variant's kind; a mismatch throws ClassCastException when decode casts
     * it.
     */
    public LazyDecodeFetcher(Object data, W8.m_2 options, int variant) {
        this.variant = variant;
        this.data = data;
        this.options = options;
    }

    @Override
    public final Object decode(Continuation continuation) {
        boolean convert = true;
        W8.m_2 options = this.options;
        Object data = this.data;
        switch (this.variant) {
            case 0:
                {
                    Resources resources = options.a.getResources();
                    Bitmap bitmap = (Bitmap) data;
                    BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                    N8.f_2 dataSource = N8.f_2.MEMORY;
                    // false records that the bitmap was wrapped as given rather than produced by
                    // conversion.
                    return new DrawableResult(drawable, false, dataSource);
                }
            case 1:
                {
                    // The buffer's position ends at 0 after this call, whatever it was on entry.
                    ByteBuffer buffer = (ByteBuffer) data;
                    xv.g_2 sink;
                    try {
                        sink = new xv.g_2();
                        // If write throws, the finally block still runs and the exception
                        // propagates with no result.
                        sink.write(buffer);
                    } finally {
                        // Leave the caller's buffer readable from the start again.
                        ((Buffer) buffer).position(0);
                    }
                    Context context = options.a;
                    o_2 metadata = new o_2(context, 1);
                    q_2 source = new q_2(sink, metadata, null);
                    N8.f_2 dataSource = N8.f_2.MEMORY;
                    return new SourceResult(source, null, dataSource);
                }
            default:
                {
                    Bitmap.Config[] configs = a9.e_2.a;
                    Drawable drawable = (Drawable) data;
                    if (!(drawable instanceof VectorDrawable) && !(drawable instanceof v4.o_2)) {
                        // Any drawable other than the two vector types passes through untouched
                        // and is reported as not converted.
                        convert = false;
                    }
                    // Vector drawables are rasterized to a bitmap at the requested size.
                    if (convert) {
                        Bitmap bitmap = V4_2.f(drawable, options.b, options.d, options.e, options.f);
                        Resources resources = options.a.getResources();
                        drawable = new BitmapDrawable(resources, bitmap);
                    }
                    N8.f_2 dataSource = N8.f_2.MEMORY;
                    // convert also serves as the result's flag, so true means a new bitmap
                    // drawable was made.
                    return new DrawableResult(drawable, convert, dataSource);
                }
        }
    }
}

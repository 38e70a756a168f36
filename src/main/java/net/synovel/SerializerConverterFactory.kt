/*
 * Retrofit converter factory that looks up a serializer for the requested Type in the module of
 * settings.delegate and wraps it: StringConverter for request bodies, S1 for response bodies.
 * Annotations are ignored and no path returns null, so Retrofit picks this factory for any type it
 * is asked about.
 */
package net.synovel

import app.converter.StringConverter
import app.libraries.WrapperAdapter
import app.serial.Serial
import app.serialization.SerializerLookup
import com.google.android.gms.internal.measurement.S1
import media.ContentType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class SerializerConverterFactory(serializer: ContentType, settings: WrapperAdapter) : Converter.Factory() {

    val serializer: ContentType
    val settings: WrapperAdapter

    init {
        this.serializer = serializer
        this.settings = settings
    }

    override fun requestBodyConverter(type: Type, annotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit): Converter<*, RequestBody> {
        // settings.delegate must be a Serial; the Type is passed to the lookup as it stands, with
        // any generic arguments.
        return StringConverter(serializer, SerializerLookup.find((settings.delegate as Serial).module, type), settings)
    }

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        // Same lookup as for requests, with only the serializer and settings passed to the
        // response converter.
        return S1(SerializerLookup.find((settings.delegate as Serial).module, type), settings)
    }
}

/*
 * Retrofit converter factory that only handles response bodies declared exactly as File, passing
 * them to a FileResponseConverter built on the one file given to this factory. Any other type
 * returns null, so Retrofit moves on to the next registered converter factory.
 */
package app.network.result

import app.ui3.FileResponseConverter
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.io.File
import java.lang.reflect.Type

class FileConverterFactory(private val file: File) : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>?
            {
        return if (type == File::class.java)
        {
            FileResponseConverter(file)
        }
        else null
    }
}

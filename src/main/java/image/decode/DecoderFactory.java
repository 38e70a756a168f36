/*
 * Builds a Decoder for the given data and coil request Options.
 */
package image.decode;

public interface DecoderFactory {
    Decoder create(Object data, coil.request.Options options);
}

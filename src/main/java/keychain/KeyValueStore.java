/*
 * Byte-array storage keyed by string, with one read and one write operation.
 */
package keychain;

public interface KeyValueStore {
    byte[] readBytes(String key);

    void writeBytes(String key, byte[] data);
}

package car.pairing;

import java.io.Closeable;

/**
 * Loading the native library happens as a side effect of interface initialization.
 */
public interface NativeLibraryLoader extends Closeable {
    int DEFAULT_VERSION = defaultVersion();

    static int defaultVersion() {
        return 0;
    }

    // Initializing this field loads the native GenX library.
    boolean LIBRARY_LOADED = loaded();

    /**
     * System.loadLibrary throws UnsatisfiedLinkError if the library is missing, so true means it
     * was loaded.
     */
    static boolean loaded() {
        System.loadLibrary("GenX");
        return true;
    }
}

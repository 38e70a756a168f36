/*
 * Turns the configured fields into a CacheHandle; directory must be set first or build() throws
 * IllegalStateException. A positive maxSizeFraction sizes the cache from the volume holding the
 * directory, and any other fraction gives a size of zero.
 */
package app.cache;

import android.os.StatFs;

import java.io.File;

import app.ui9.B4_2;

import io.v_2;
import io.z_2;

public final class CacheBuilder {
    public z_2 directory;
    public v_2 fileSystem;
    public long maximumSize;
    public long minimumSize;
    public Iu.d_2 ioDispatcher;
    public double maxSizeFraction;

    public final CacheHandle build() {
        long size;
        z_2 directory = this.directory;
        if (directory != null) {
            double fraction = this.maxSizeFraction;
            if (fraction > 0.0d) {
                // Share of the volume holding the directory, clamped to [minimumSize, maximumSize].
                try {
                    File file = directory.f();
                    file.mkdir();
                    StatFs statFs = new StatFs(file.getAbsolutePath());
                    // Example: 0.02 of 1,000,000 blocks of 4096 bytes is 81,920,000 bytes before
                    // clamping.
                    size = B4_2.m((long) (fraction * statFs.getBlockCountLong() * statFs.getBlockSizeLong()), this.minimumSize, this.maximumSize);
                } catch (Exception e) {
                    // Any exception while creating the directory or reading the volume falls back
                    // to minimumSize instead of failing the build.
                    size = this.minimumSize;
                }
            } else {
                size = 0;
            }
            return new CacheHandle(size, this.ioDispatcher, this.fileSystem, directory);
        }
        throw new IllegalStateException("directory == null".toString());
    }
}

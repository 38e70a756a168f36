package app.file;

import java.io.File;

/**
 * A source that hands out a file: the file it was made with, which a subclass gives out as it
 * decides in takeFile.
 */
public abstract class FileSourceBase {
    public final File file;

    public FileSourceBase(File file) {
        this.file = file;
    }

    public abstract File takeFile();
}

/*
 * Abstract subclass that passes the file straight to FileSourceBase and adds no behaviour of its
 * own.
 */
package app.file;

import java.io.File;

public abstract class FileSource extends FileSourceBase {

    public FileSource(File file) {
        super(file);
    }
}

/*
 * Single-use source: the consumed flag is set on the first takeFile call, and nothing here ever
 * resets it.
 */
package app.file;

import java.io.File;

public final class OneShotFileSource extends FileSourceBase {

    public boolean consumed;

    // Hands out the file once, then null
    @Override
    public final File takeFile() {
        if (consumed) {
            return null;
        }

        consumed = true;
        return file;
    }

    public OneShotFileSource(File file) {
        super(file);
    }
}

/*
 * Wraps the MAC primitives of a keyset. Before wrapping, it walks every entry list in the keyset.
 * For each entry whose key is a ChargeStatements, it checks the entry's prefix against the prefix
 * that key declares, and it throws GeneralSecurityException on the first mismatch. When every
 * check passes, the keyset reference is handed to a new KeyStatus, which is returned as the
 * primitive. One shared instance is exposed, and both class getters report Mac.
 */
package app.crypto.mac;

import bytes.Bytes;

import keysets.ViewHolderRef;

import primitives.Key;
import primitives.Mac;
import primitives.PrimitiveEntry;
import primitives.PrimitiveWrapper;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentMap;
import java.util.logging.Logger;

public final class MacKeyValidator implements PrimitiveWrapper {
    public static final Logger LOGGER = Logger.getLogger(MacKeyValidator.class.getName());
    public static final byte[] SINGLE_ZERO_BYTE = {0};
    public static final MacKeyValidator INSTANCE = new MacKeyValidator();

    @Override
    public final Class getPrimitiveClass() {
        return Mac.class;
    }

    @Override
    public final Object createPrimitive(ViewHolderRef viewHolderRef) throws GeneralSecurityException {
        // Each map value is a list of PrimitiveEntry, and all lists are scanned in full.
        Iterator it = ((ConcurrentMap) viewHolderRef.entries).values().iterator();
        while (it.hasNext()) {
            for (PrimitiveEntry entry : (List<PrimitiveEntry>) it.next()) {
                Key key = entry.key;
                // Entries holding any other key type are let through without a prefix check.
                if (key instanceof ChargeStatements) {
                    ChargeStatements chargeStatements = (ChargeStatements) key;
                    byte[] prefix = entry.prefix;
                    // Each MAC entry has to carry exactly the output prefix its key declares
                    Bytes actualPrefix = Bytes.of(prefix == null ? null : Arrays.copyOf(prefix, prefix.length));
                    if (!actualPrefix.equals(chargeStatements.getOutputPrefix())) {
                        throw new GeneralSecurityException("Mac Key with parameters " + chargeStatements.getParameters() + " has wrong output prefix (" + chargeStatements.getOutputPrefix() + ") instead of (" + actualPrefix + ")");
                    }
                }
            }
        }
        return new KeyStatus(viewHolderRef);
    }

    @Override
    public final Class getKeyProtoClass() {
        return Mac.class;
    }
}

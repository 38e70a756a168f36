/*
 * Serves two roles chosen by the constructor. In one, it is a growable element array whose count
 * is keySize, filled by add and addAll and turned into a StoppingReasonStatus by build. In the
 * other, it is a GCM key-generation setting that applyTo copies onto a
 * KeyGenParameterSpec.Builder. The randomizedEncryption flag also marks the array as shared: build
 * sets it, and the next ensureCapacity copies the array before writing. The AlertVariant callbacks
 * treat elements as an ActionBarContextView.
 */
package keychain;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.appcompat.widget.ActionBarContextView;

import app.ui9.LoaderState;
import app.ui9.MeldeNorLoader;
import app.ui9.StoppingReasonStatus;
import app.ui9.UnidentifiedVehicle;
import callbacks.AlertVariant;

import java.util.Arrays;
import java.util.Collection;

public final class KeySpecBuilder implements AlertVariant {
    public Object elements;
    public boolean randomizedEncryption;
    public int keySize;

    // mode 2 backs an element list, any other mode configures key generation
    public KeySpecBuilder(int mode) {
        switch (mode) {
            case 2:
                // List mode starts with room for 4 elements, and keySize counts the ones stored.
                this.elements = new Object[4];
                this.keySize = 0;
                return;
            default:
                // Key mode defaults: randomized encryption required and a key size of 256.
                this.randomizedEncryption = true;
                this.keySize = 256;
                this.elements = null;
                return;
        }
    }

    @Override
    public void onCancel() {
        // The set flag makes the next onEnd return without touching the view.
        this.randomizedEncryption = true;
    }

    @Override
    public void onStart() {
        ActionBarContextView.a((ActionBarContextView) this.elements);
        // Clearing the flag lets a later onEnd run unless onCancel comes in between.
        this.randomizedEncryption = false;
    }

    @Override
    public void onEnd() {
        // Skips after onCancel, and in key mode before any onStart, since the constructor sets the
        // flag there.
        if (this.randomizedEncryption) {
            return;
        }
        ActionBarContextView view = (ActionBarContextView) this.elements;
        view.i = null;
        ActionBarContextView.b(view, keySize);
    }

    /**
     * Applies the builder configurations to a {@link KeyGenParameterSpec.Builder}.
     *
     * @param builder the {@link KeyGenParameterSpec.Builder} instance to be configured
     */
    public void applyTo(KeyGenParameterSpec.Builder builder) {
        builder.setBlockModes(KeyProperties.BLOCK_MODE_GCM);
        builder.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE);
        builder.setRandomizedEncryptionRequired(randomizedEncryption);
        // Zero leaves the builder's own default key size; list mode and the no-arg constructor
        // both start at zero.
        if (keySize != 0) {
            builder.setKeySize(keySize);
        }

        // A nested builder held in elements is applied after these settings, so its values
        // override them; null ends the chain.
        final KeySpecBuilder ex = (KeySpecBuilder) this.elements;
        if (ex != null) {
            ex.applyTo(builder);
        }
    }

    public void add(Object e) {
        // Calling getClass on null throws NullPointerException, so null elements never enter the
        // array.
        e.getClass();
        // Grows the array, or copies it if shared, before the write at index keySize.
        ensureCapacity(keySize + 1);
        ((Object[]) this.elements)[keySize++] = e;
    }

    public void addAll(Collection<?> elements) {
        if (elements instanceof Collection) {
            Collection<?> collection = (Collection<?>) elements;
            // Reserves room for the whole collection at once, so neither path below has to regrow.
            ensureCapacity(keySize + collection.size());
            if (collection instanceof UnidentifiedVehicle) {
                // The collection copies itself into the array starting at keySize, and its return
                // value becomes the new count.
                keySize = ((UnidentifiedVehicle) collection).copyInto(keySize, (Object[]) this.elements);
                return;
            }
        }
        // General path: each element goes through add and its null check.
        for (Object o : elements) {
            add(o);
        }
    }

    public void ensureCapacity(final int desiredCapacity) {
        Object[] array = (Object[]) this.elements;
        if (array.length < desiredCapacity) {
            int length = array.length;
            // Grows by half plus one: a length of 4 becomes 7.
            int newCapacity = length + (length >> 1) + 1;
            if (newCapacity < desiredCapacity) {
                // If that is still too small, the new capacity is twice the highest power of two
                // below desiredCapacity. For example, from length 4 to 20: 7 is short,
                // highestOneBit(19) is 16, so the capacity becomes 32.
                int highestOneBit = Integer.highestOneBit(desiredCapacity - 1);
                newCapacity = highestOneBit + highestOneBit;
            }
            // Doubling 2^30 overflows to a negative value, which is clamped to Integer.MAX_VALUE.
            if (newCapacity < 0) {
                newCapacity = Integer.MAX_VALUE;
            }
            this.elements = Arrays.copyOf(array, newCapacity);
            // The new copy belongs only to this builder, so the shared mark is cleared.
            this.randomizedEncryption = false;
            return;
        }
        // The array is large enough but was handed to build, so it is cloned; later writes then
        // never reach the array passed to build.
        if (this.randomizedEncryption) {
            this.elements = array.clone();
            this.randomizedEncryption = false;
        }
    }

    public StoppingReasonStatus build() {
        // Marks the array as shared, so the next add or addAll copies it first.
        this.randomizedEncryption = true;
        Object[] array = (Object[]) this.elements;
        int size = keySize;
        // static read, value unused
        LoaderState state = MeldeNorLoader.STATE;
        // An empty list gives the EMPTY constant. Otherwise the result wraps the live array with
        // the current count, and the array may be longer than the count.
        return size == 0 ? StoppingReasonStatus.EMPTY : new StoppingReasonStatus(array, size);
    }

    /**
     * Leaves elements null, keySize 0 and the flag false.
     */
    public KeySpecBuilder() {
    }
}

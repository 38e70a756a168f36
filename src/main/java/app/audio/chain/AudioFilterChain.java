/*
 * Runs an ordered list of audio processors as a pipeline in which each active processor's output
 * feeds the next active one. process negotiates formats through every processor. rebuildOutputs
 * flushes them all and gives each active one an output slot. drain then moves bytes down the
 * stages. Call them in that order, because drain and isFinished index activeFilters and
 * outputBuffers, and only rebuildOutputs sizes those to match. After resetChain, outputBuffers is
 * empty and drain does nothing until the next rebuild.
 */
package app.audio.chain;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import app.audio.processors.AudioFormatConfig;
import app.audio.processors.ProcessorList;
import app.util.listener.ThreadAssert;

public final class AudioFilterChain {
    /**
     * Active processors in list order; entry i fills outputBuffers[i].
     */
    public final ArrayList activeFilters;
    public boolean ended;
    public final ProcessorList filters;
    public ByteBuffer[] outputBuffers;

    public AudioFilterChain(ProcessorList filters) {
        this.filters = filters;
        this.activeFilters = new ArrayList();
        this.outputBuffers = new ByteBuffer[0];
        AudioFormat audioFormat = AudioFormat.NOT_SET;
        this.ended = false;
    }

    /**
     * Each processor, inactive ones included, is configured with the format produced so far, and
     * an inactive one passes that format on unchanged. Example: input F0, processor 0 active and
     * returning F1, processor 1 inactive: processor 1 is configured with F1 and F1 is returned.
     */
    public final AudioFormat process(AudioFormat audioFormat) throws UnhandledAudioFormatException {
        if (audioFormat.equals(AudioFormat.NOT_SET)) {
            throw new UnhandledAudioFormatException(audioFormat);
        }
        int i = 0;
        while (true) {
            ProcessorList list = this.filters;
            if (i < list.size()) {
                AudioProcessor audioProcessor = (AudioProcessor) list.get(i);
                AudioFormat configure = audioProcessor.configure(audioFormat);
                if (audioProcessor.isActive()) {
                    ThreadAssert.assertTrue(!configure.equals(AudioFormat.NOT_SET));
                    audioFormat = configure;
                }
                i++;
            } else {
                return audioFormat;
            }
        }
    }

    /**
     * Flushes every processor before testing isActive, then keeps the active ones and takes each
     * one's current output as its slot.
     */
    public final void rebuildOutputs() {
        ArrayList arrayList = this.activeFilters;
        arrayList.clear();
        this.ended = false;
        for (int i = 0; i < this.filters.size(); i++) {
            AudioProcessor audioProcessor = (AudioProcessor) this.filters.get(i);
            audioProcessor.flush();
            if (audioProcessor.isActive()) {
                arrayList.add(audioProcessor);
            }
        }
        // Assigned before the loop because lastIndex reads this array's length.
        this.outputBuffers = new ByteBuffer[arrayList.size()];
        for (int i2 = 0; i2 <= lastIndex(); i2++) {
            this.outputBuffers[i2] = ((AudioProcessor) arrayList.get(i2)).getOutput();
        }
    }

    /**
     * Gives -1 when no stage is active, so loops bounded by it run zero times.
     */
    public final int lastIndex() {
        return this.outputBuffers.length - 1;
    }

    @Override
    public final int hashCode() {
        return this.filters.hashCode();
    }

    /**
     * Chains are equal when both hold the same processor instances, compared by reference, in the
     * same order.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioFilterChain)) {
            return false;
        }
        AudioFilterChain audioFilterChain = (AudioFilterChain) obj;
        ProcessorList processorList = this.filters;
        if (processorList.size() != audioFilterChain.filters.size()) {
            return false;
        }
        for (int i = 0; i < processorList.size(); i++) {
            if (processorList.get(i) != audioFilterChain.filters.get(i)) {
                return false;
            }
        }
        return true;
    }

    // Feeds each active processor from the previous one's output until no processor makes progress.
    public final void drain(ByteBuffer byteBuffer) {
        int i;
        ByteBuffer byteBuffer2;
        boolean z = true;
        while (z) {
            z = false;
            for (int i2 = 0; i2 <= lastIndex(); i2++) {
                // A stage whose last output is still unread is skipped; the next stage empties
                // that buffer when it consumes it as input.
                if (!this.outputBuffers[i2].hasRemaining()) {
                    ArrayList arrayList2 = this.activeFilters;
                    AudioProcessor audioProcessor = (AudioProcessor) arrayList2.get(i2);
                    // An ended stage with empty output passes end of stream to the next stage; the
                    // last stage has no successor.
                    if (audioProcessor.isEnded()) {
                        if (!this.outputBuffers[i2].hasRemaining() && i2 < lastIndex()) {
                            ((AudioProcessor) arrayList2.get(i2 + 1)).queueEndOfStream();
                        }
                    } else {
                        // The first stage reads the caller's buffer while it has bytes, otherwise
                        // EMPTY_BUFFER.
                        if (i2 > 0) {
                            byteBuffer2 = this.outputBuffers[i2 - 1];
                        } else if (byteBuffer.hasRemaining()) {
                            byteBuffer2 = byteBuffer;
                        } else {
                            byteBuffer2 = AudioProcessor.EMPTY_BUFFER;
                        }
                        long remaining = byteBuffer2.remaining();
                        audioProcessor.queueInput(byteBuffer2);
                        ByteBuffer output = audioProcessor.getOutput();
                        this.outputBuffers[i2] = output;
                        boolean hasRemaining = output.hasRemaining();
                        // Progress means input was consumed or output appeared. For example, 4096
                        // bytes remaining before queueInput and 3072 after counts as progress and
                        // forces another pass.
                        if (remaining - byteBuffer2.remaining() > 0 || hasRemaining) {
                            i = 1;
                        } else {
                            i = 0;
                        }
                        z |= i != 0;
                    }
                }
            }
        }
    }

    public final boolean isFinished() {
        // ended is tested first, so the last stage is looked up only when it is set.
        if (this.ended && ((AudioProcessor) this.activeFilters.get(lastIndex())).isEnded() && !this.outputBuffers[lastIndex()].hasRemaining()) {
            return true;
        }
        return false;
    }

    public final boolean hasActiveFilters() {
        if (!this.activeFilters.isEmpty()) {
            return true;
        }
        return false;
    }

    public final void resetChain() {
        for (int i = 0; i < this.filters.size(); i++) {
            AudioProcessor audioProcessor = (AudioProcessor) this.filters.get(i);
            audioProcessor.flush();
            audioProcessor.reset();
        }
        this.outputBuffers = new ByteBuffer[0];
        AudioFormat audioFormat = AudioFormat.NOT_SET;
        this.ended = false;
    }
}

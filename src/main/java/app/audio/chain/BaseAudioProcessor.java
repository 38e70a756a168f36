/*
 * Base for audio processors that keeps formats in two stages: configure stores the input and the
 * subclass's onConfigure result as pending formats, and flush commits them as inputFormat and
 * outputFormat. Output moves by handoff: a subclass fills the buffer returned by replaceBuffer,
 * and getOutput gives it out once, leaving EMPTY_BUFFER behind. reset puts every format back to
 * NOT_SET and drops the scratch buffer, so the processor is inactive until configured again.
 */
package app.audio.chain;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements AudioProcessor {
    /**
     * Scratch buffer reused between outputs, replaced only when a larger one is needed.
     */
    public ByteBuffer buffer;
    public ByteBuffer outputBuffer;
    public AudioFormat inputFormat = AudioFormat.NOT_SET;
    public AudioFormat outputFormat = AudioFormat.NOT_SET;
    public AudioFormat pendingInputFormat = AudioFormat.NOT_SET;
    public AudioFormat pendingOutputFormat = AudioFormat.NOT_SET;
    public boolean ended;

    public abstract AudioFormat onConfigure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException;

    public void onFlush() {
    }

    public void onQueueEndOfStream() {
    }

    public void onReset() {
    }

    public BaseAudioProcessor() {
        ByteBuffer EMPTY_BUFFER = AudioProcessor.EMPTY_BUFFER;
        this.buffer = EMPTY_BUFFER;
        this.outputBuffer = EMPTY_BUFFER;
    }

    /**
     * Returns a buffer of at least size bytes and makes it the pending output. Example: capacity
     * 4096 and size 1024 reuses the buffer, cleared to position 0 and limit 4096; size 8192
     * allocates a new direct 8192-byte buffer in native byte order.
     */
    public final ByteBuffer replaceBuffer(int size) {
        if (this.buffer.capacity() < size) {
            ByteBuffer allocateDirect = ByteBuffer.allocateDirect(size);
            ByteOrder nativeOrder = ByteOrder.nativeOrder();
            this.buffer = allocateDirect.order(nativeOrder);
        } else {
            ((Buffer) this.buffer).clear();
        }
        this.outputBuffer = this.buffer;
        return this.buffer;
    }

    @Override // app.audio.chain.AudioProcessor
    public boolean isActive() {
        return this.pendingOutputFormat != AudioFormat.NOT_SET;
    }

    @Override // app.audio.chain.AudioProcessor
    public final AudioFormat configure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException {
        this.pendingInputFormat = inputAudioFormat;
        this.pendingOutputFormat = onConfigure(inputAudioFormat);
        return isActive() ? this.pendingOutputFormat : AudioFormat.NOT_SET;
    }

    @Override // app.audio.chain.AudioProcessor
    public boolean isEnded() {
        return this.ended && this.outputBuffer == AudioProcessor.EMPTY_BUFFER;
    }

    @Override // app.audio.chain.AudioProcessor
    public final void flush() {
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        this.ended = false;
        // Flush applies the pending formats, making them the configured ones.
        this.inputFormat = this.pendingInputFormat;
        this.outputFormat = this.pendingOutputFormat;
        onFlush();
    }

    @Override // app.audio.chain.AudioProcessor
    public final void reset() {
        // Runs flush first so onFlush sees the committed formats, then clears all four formats and
        // the scratch buffer.
        flush();
        ByteBuffer EMPTY_BUFFER = AudioProcessor.EMPTY_BUFFER;
        this.buffer = EMPTY_BUFFER;
        AudioFormat NOT_SET = AudioFormat.NOT_SET;
        this.inputFormat = NOT_SET;
        AudioFormat NOT_SET2 = AudioFormat.NOT_SET;
        this.outputFormat = NOT_SET2;
        AudioFormat NOT_SET3 = AudioFormat.NOT_SET;
        this.pendingInputFormat = NOT_SET3;
        AudioFormat NOT_SET4 = AudioFormat.NOT_SET;
        this.pendingOutputFormat = NOT_SET4;
        onReset();
    }

    @Override // app.audio.chain.AudioProcessor
    public final void queueEndOfStream() {
        this.ended = true;
        onQueueEndOfStream();
    }

    @Override // app.audio.chain.AudioProcessor
    public ByteBuffer getOutput() {
        ByteBuffer outputBuffer = this.outputBuffer;
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        return outputBuffer;
    }
}

/*
 * Listens to three-axis sensor events and keeps a time window of samples in a SampleWindow linked
 * list, marking each sample whose magnitude is high. Old samples are dropped from the head and new
 * ones appended to the tail, and nodes are recycled through a free list held in the pool's
 * delegate field. When the window is long enough and has enough marked samples, every node returns
 * to the free list, the counts reset and Unit is emitted on the event channel of the callback's
 * holder.
 */
package motion;

import buffers.SampleWindow;

import kotlin.Unit;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.context2.ContextHolder;
import app.ui3.FileResponseConverter;

import overlay.OverlayParams;

/**
 * Reports a shake once, over at least a quarter second of recent samples, three quarters of them
 * exceed the acceleration magnitude threshold.
 */
public final class ShakeDetector implements SensorEventListener {
    /**
     * count and flaggedCount must match the list contents, so each path that adds or removes a
     * node updates them alongside head and tail.
     */
    public final SampleWindow window;
    public final OverlayParams callback;
    public Sensor sensor;
    public SensorManager sensorManager;

    public ShakeDetector(OverlayParams callback) {
        SampleWindow sampleWindow = new SampleWindow();
        // The pool's delegate field serves as the head of the free list of Sample nodes that both
        // trimming and reset push onto.
        sampleWindow.pool = new FileResponseConverter(22, false);
        this.window = sampleWindow;
        this.callback = callback;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        float f = sensorEvent.values[0];
        float f2 = sensorEvent.values[1];
        float f3 = sensorEvent.values[2];
        // Compares the squared magnitude with 169, which is 13 squared, so no square root is
        // needed. For values 10, 8 and 3 the sum is 100 + 64 + 9 = 173, which is above 169, so the
        // sample is marked.
        boolean z = ((double) (f3 * f3 + (f2 * f2 + f * f))) > 169.0d;
        long j = sensorEvent.timestamp;
        // SensorEvent timestamps are in nanoseconds, so this cutoff sits 500 ms before the current
        // event.
        long j2 = j - 500000000L;
        SampleWindow sampleWindow;
        FileResponseConverter pool;
        // Drop samples older than half a second while more than three remain
        while (true) {
            sampleWindow = this.window;
            pool = (FileResponseConverter) sampleWindow.pool;
            // Trimming stops once three or fewer samples remain, so up to three samples older than
            // the cutoff can stay in the window.
            if (sampleWindow.count <= 3) {
                break;
            }
            Sample sample = (Sample) sampleWindow.head;
            // Samples are appended in arrival order, so the first head at or after the cutoff ends
            // trimming.
            if (sample == null || j2 - sample.timestampNs <= 0) {
                break;
            }
            if (sample.flagged) {
                // A removed marked sample must also leave flaggedCount, or the threshold test
                // below would count it.
                sampleWindow.flaggedCount--;
            }
            sampleWindow.count--;
            Sample sample2 = sample.next;
            sampleWindow.head = sample2;
            if (sample2 == null) {
                sampleWindow.tail = null;
            }
            // The removed node is pushed onto the free list for reuse instead of being dropped.
            sample.next = (Sample) pool.delegate;
            pool.delegate = sample;
        }
        // A node is taken from the free list when one is available, and a new Sample is allocated
        // only when the list is empty.
        Sample acquire = (Sample) pool.delegate;
        if (acquire == null) {
            acquire = new Sample();
        } else {
            pool.delegate = acquire.next;
        }
        acquire.timestampNs = j;
        acquire.flagged = z;
        // next is cleared because a recycled node still points into the free list.
        acquire.next = null;
        Sample sample3 = (Sample) sampleWindow.tail;
        if (sample3 != null) {
            sample3.next = acquire;
        }
        sampleWindow.tail = acquire;
        // An empty window gets the new node as both head and tail.
        if (sampleWindow.head == null) {
            sampleWindow.head = acquire;
        }
        sampleWindow.count++;
        if (acquire.flagged) {
            sampleWindow.flaggedCount++;
        }
        Sample head = (Sample) this.window.head;
        // The test passes only when the window spans at least 250 ms and flaggedCount reaches
        // count/2 + count/4 in integer division. For a count of 10 that is 5 + 2 = 7 marked
        // samples.
        if (head != null && j - head.timestampNs >= 250000000L && this.window.flaggedCount >= (this.window.count / 2) + (this.window.count / 4)) {
            SampleWindow sampleWindow4 = this.window;
            FileResponseConverter pool2 = (FileResponseConverter) sampleWindow4.pool;
            while (true) {
                Sample sample4 = (Sample) sampleWindow4.head;
                if (sample4 == null) {
                    break;
                }
                sampleWindow4.head = sample4.next;
                sample4.next = (Sample) pool2.delegate;
                pool2.delegate = sample4;
            }
            // The loop only walks head, so tail and both counts are reset here, leaving an empty
            // window for the next event.
            sampleWindow4.tail = null;
            sampleWindow4.count = 0;
            sampleWindow4.flaggedCount = 0;
            ((ContextHolder) this.callback.holder).settings.eventChannel.tryEmit(Unit.INSTANCE);
        }
    }
}

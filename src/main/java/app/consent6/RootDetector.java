/*
 * Decides whether the device looks rooted by running a chain of checks in order and stopping at
 * the first positive one. The chain is two RootDetector.isRooted scans over RootPaths binary
 * lists, a su binary check, getprop values for ro.debuggable and ro.secure, and read-write mounts
 * of read-only system paths. It continues with test-keys in Build.TAGS, a "which su" lookup, the
 * RootBeer native su scan and a magisk binary check. The verdict is false only when every check is
 * negative. It posts a RootCheckEvent with the verdict on the scope given to create and returns
 * the Boolean to RootCheckLauncher's withContext call.
 */
package app.consent6;

import app.format.ValueHelpers;

import app.result.Outcome;

import app.root.RootPaths;

import app.strings.BuilderUtils;

import app.ui10.LogUtils;

import app.ui9.StateUpdater;

import car.rpa.RootCheckEvent;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import android.os.Build;

import com.scottyab.rootbeer.RootBeerNative;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.Set;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class RootDetector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope passed to create; invokeSuspend casts it back to post the result
     * event.
     */
    public Object input;
    public final RootCheckLauncher owner;

    public RootDetector(RootCheckLauncher owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run builds a fresh instance bound to the same launcher, so the scope kept in input
        // belongs to that run only.
        RootDetector rootDetector = new RootDetector(owner, continuation);
        rootDetector.input = obj;
        return rootDetector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Starts the body at once with Unit as the resume value and passes its Boolean result back
        // unchanged.
        return ((RootDetector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.input;
        app.root.RootDetector rootDetector = this.owner.rootChecker;
        // Throws NullPointerException if the launcher holds no detector, before any check runs.
        rootDetector.getClass();
        List commonBinaryList = Arrays.asList(RootPaths.commonBinaries);
        boolean isDeviceRooted;
        // Labelled block: the break at the end of the chain is the only exit with false, and every
        // path that leaves a nested if falls through to the assignment of true below.
        detection: {
            // A new ArrayList copy is passed, so isRooted gets a mutable list separate from the
            // fixed-size view over the RootPaths array.
            if (!rootDetector.isRooted(new ArrayList<>(commonBinaryList))) {
                ArrayList suBinaryList = new ArrayList<>();
                suBinaryList.addAll(Arrays.asList(RootPaths.suBinaries));
                // Short-circuits: checkBinaries("su") runs only when the su path scan found
                // nothing.
                if (!rootDetector.isRooted(suBinaryList) && !app.root.RootDetector.checkBinaries("su")) {
                    // System properties that indicate an insecure build
                    HashMap dangerousProps = new HashMap<>();
                    dangerousProps.put("ro.debuggable", "1");
                    dangerousProps.put("ro.secure", "0");
                    String[] propLines;
                    Process propProcess = null;
                    try {
                        // Runs getprop and reads all its output; a failure to start or read leaves
                        // propLines null, which counts as no dangerous property.
                        propProcess = Runtime.getRuntime().exec("getprop");
                        InputStream inputStream = propProcess.getInputStream();
                        if (inputStream != null) {
                            try (Scanner scanner = new Scanner(inputStream)) {
                                // The \A delimiter makes the whole stream a single token; empty
                                // output makes next() throw NoSuchElementException, which is
                                // caught below and gives null.
                                propLines = scanner.useDelimiter("\\A").next().split("\n");
                            }
                        } else {
                            propLines = null;
                        }
                    } catch (IOException | NoSuchElementException e) {
                        e.printStackTrace();
                        propLines = null;
                    } finally {
                        // Destroys the process on every exit from the try, including after a
                        // caught exception.
                        if (propProcess != null) {
                            propProcess.destroy();
                        }
                    }
                    int propsFound;
                    if (propLines == null) {
                        propsFound = 0;
                    } else {
                        int length = propLines.length;
                        propsFound = 0;
                        for (int i = 0; i < length; i++) {
                            String line = propLines[i];
                            // Example: for key ro.secure the bad value is "[0]", so the line
                            // "[ro.secure]: [0]" contains both strings and sets the flag, while
                            // "[ro.secure]: [1]" does not.
                            for (String key : (Set<String>) dangerousProps.keySet()) {
                                if (line.contains(key)) {
                                    String badValue = ValueHelpers.concat("[", (String) dangerousProps.get(key), "]");
                                    if (line.contains(badValue)) {
                                        LogUtils.debug(key + " = " + badValue + " detected!");
                                        // Later lines are still scanned; the flag only goes from 0
                                        // to 1, never back.
                                        propsFound = 1;
                                    }
                                }
                            }
                        }
                    }
                    if (propsFound == 0) {
                        // Looks for system paths that are mounted read-write
                        String[] mountLines;
                        Process mountProcess = null;
                        try {
                            // Reads the mount table the same way as getprop, with the same null
                            // result on failure or empty output.
                            mountProcess = Runtime.getRuntime().exec("mount");
                            InputStream inputStream = mountProcess.getInputStream();
                            if (inputStream != null) {
                                try (Scanner scanner = new Scanner(inputStream)) {
                                    mountLines = scanner.useDelimiter("\\A").next().split("\n");
                                }
                            } else {
                                mountLines = null;
                            }
                        } catch (IOException | NoSuchElementException e) {
                            e.printStackTrace();
                            mountLines = null;
                        } finally {
                            if (mountProcess != null) {
                                mountProcess.destroy();
                            }
                        }
                        int writablePathFound;
                        if (mountLines == null) {
                            writablePathFound = 0;
                        } else {
                            int length = mountLines.length;
                            writablePathFound = 0;
                            for (int i = 0; i < length; i++) {
                                String line = mountLines[i];
                                // Example: "/dev/block/dm-0 on /system type ext4 (ro,seclabel)"
                                // splits into fields where index 2 is "/system" and index 5 is
                                // "(ro,seclabel)"; lines with fewer than six fields are logged and
                                // skipped.
                                String[] parts = line.split(" ");
                                if (parts.length < 6) {
                                    LogUtils.error("Error formatting mount line: ".concat(line));
                                } else {
                                    String mountPoint = parts[2];
                                    String options = parts[5];
                                    String[] readOnlyPaths = RootPaths.readOnlyPaths;
                                    // Only the first seven entries of RootPaths.readOnlyPaths are
                                    // compared with the mount point, ignoring case.
                                    for (int j = 0; j < 7; j++) {
                                        String path = readOnlyPaths[j];
                                        if (mountPoint.equalsIgnoreCase(path)) {
                                            // Parentheses are stripped before splitting, so
                                            // "(rw,seclabel)" yields the options "rw" and
                                            // "seclabel", and the first of these matches.
                                            options = options.replace("(", "").replace(")", "");
                                            String[] optionList = options.split(",");
                                            for (String option : optionList) {
                                                if (option.equalsIgnoreCase("rw")) {
                                                    LogUtils.debug(path + " path is mounted with rw permissions! " + line);
                                                    writablePathFound = 1;
                                                    // The break leaves only the option loop; the
                                                    // remaining paths and lines are still scanned but
                                                    // cannot clear the flag.
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (writablePathFound == 0) {
                            String tags = Build.TAGS;
                            // A null TAGS value counts as not signed with test-keys.
                            if ((tags != null && tags.contains("test-keys") ? 1 : 0) == 0) {
                                Process process = null;
                                int suFound;
                                whichCheck: {
                                    try {
                                        // Any output line from "which su" means a su executable
                                        // was found on the PATH.
                                        process = Runtime.getRuntime().exec(new String[]{"which", "su"});
                                        InputStream inputStream = process.getInputStream();
                                        InputStreamReader reader = new InputStreamReader(inputStream);
                                        suFound = new BufferedReader(reader).readLine() != null ? 1 : 0;
                                    } catch (Throwable e) {
                                        if (process != null) {
                                            process.destroy();
                                        }
                                        suFound = 0;
                                        break whichCheck;
                                    }
                                    process.destroy();
                                }
                                if (suFound == 0) {
                                    // If the native library was not loaded, the native scan is
                                    // skipped and counts as negative.
                                    boolean nativeLoaded = new RootBeerNative().wasNativeLibraryLoaded();
                                    int nativeRootFound;
                                    if (!nativeLoaded) {
                                        LogUtils.error("We could not load the native library to test for root");
                                        nativeRootFound = 0;
                                    } else {
                                        String[] suPaths = RootPaths.suPaths();
                                        int length = suPaths.length;
                                        String[] suFiles = new String[length];
                                        for (int i = 0; i < length; i++) {
                                            // Appends "su" to each RootPaths.suPaths entry, giving
                                            // one candidate file per entry for the native check.
                                            suFiles[i] = BuilderUtils.buildString(new StringBuilder(), suPaths[i], "su");
                                        }
                                        RootBeerNative rootBeerNative = new RootBeerNative();
                                        try {
                                            rootBeerNative.setLogDebugMessages(true);
                                            // A count above zero from checkForRoot marks root; a
                                            // missing native method throws UnsatisfiedLinkError,
                                            // which is treated as negative.
                                            if (rootBeerNative.checkForRoot(suFiles) > 0) {
                                                nativeRootFound = 1;
                                            } else {
                                                nativeRootFound = 0;
                                            }
                                        } catch (UnsatisfiedLinkError e) {
                                            nativeRootFound = 0;
                                        }
                                    }
                                    // The magisk binary check is the last step; only when it is
                                    // also negative does the chain end with false.
                                    if (nativeRootFound == 0 && !app.root.RootDetector.checkBinaries("magisk")) {
                                        isDeviceRooted = false;
                                        break detection;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            isDeviceRooted = true;
        }
        Boolean rootedResult = isDeviceRooted;
        // Posts the event on the detection scope with the same verdict that is returned to the
        // caller.
        StateUpdater.post(coroutineScope, new RootCheckEvent(5, isDeviceRooted));
        return rootedResult;
    }
}

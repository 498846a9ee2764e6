/*
 * A fixed-size list from Arrays.asList: entries can be replaced, but adding or removing one throws
 * UnsupportedOperationException.
 */
package app.util;

import java.util.Arrays;
import java.util.Collection;

/** Names (and name prefixes) of threads that BindingAdapters.getThreadStacksJson leaves out. */
public class IgnoredThreadNames {
    public static final Collection<String> names = Arrays.asList("main", "FinalizerDaemon", "FinalizerWatchdogDaemon",
            "HeapTaskDaemon", "ReferenceQueueDaemon", "Signal Catcher", "JDWP", "Binder:");
}

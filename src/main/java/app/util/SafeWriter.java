/*
 * Wraps one PrintWriter in a final field, so the writer never changes after construction.
 */
package app.util;

import java.io.PrintWriter;

/** The writer that BindingAdapters.printStackTraceFull prints a stack trace to, locked while it writes. */
public class SafeWriter {
    public final PrintWriter writer;

    public SafeWriter(PrintWriter writer) {
        this.writer = writer;
    }
}

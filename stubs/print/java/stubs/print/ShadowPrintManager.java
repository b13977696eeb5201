// Stand-in for the device's print spooler (not a real print service): under Robolectric the
// PrintManager has no system service behind it, so this shadow keeps each job the app hands it
// (name, document adapter, attributes) where a test can look at it, and names it on stdout.
package stubs.print;

import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

@Implements(PrintManager.class)
public class ShadowPrintManager {

    /** One job as the app handed it to the spooler. */
    public static final class Job {
        public final String name;
        public final PrintDocumentAdapter adapter;
        public final PrintAttributes attributes;

        Job(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            this.name = name;
            this.adapter = adapter;
            this.attributes = attributes;
        }
    }

    private static final List<Job> jobs = new ArrayList<>();

    /** Queues the job; there is no printer, so no PrintJob comes back. */
    @Implementation
    protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
        synchronized (jobs) {
            jobs.add(new Job(printJobName, documentAdapter, attributes));
        }
        System.out.println("[print] job queued: " + printJobName);
        return null;
    }

    /** The jobs handed over so far, oldest first. */
    public static List<Job> jobs() {
        synchronized (jobs) {
            return new ArrayList<>(jobs);
        }
    }

    @Resetter
    public static void reset() {
        synchronized (jobs) {
            jobs.clear();
        }
    }
}

// Stand-in for the oracle.bali UI library, which no registry serves: only what this project calls.
package oracle.bali.share.thread;

import java.util.EventObject;

/** Tells a task which scheduler runs it. */
public class TaskEvent extends EventObject {
    public TaskEvent(TaskScheduler source) {
        super(source);
    }
}

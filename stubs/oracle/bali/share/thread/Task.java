// Stand-in for the oracle.bali UI library, which no registry serves: only what this project calls.
package oracle.bali.share.thread;

/** Work that a TaskScheduler runs. */
public interface Task {
    void runTask(TaskEvent event);
}

// Stand-in for the oracle.bali UI library, which no registry serves: only what this project calls.
package oracle.bali.share.thread;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Runs its tasks one after another on a background thread, each after its delay. */
public class TaskScheduler {
    private final ScheduledThreadPoolExecutor _executor = new ScheduledThreadPoolExecutor(1, r -> {
        Thread thread = new Thread(r, "TaskScheduler");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<Task, Future<?>> _scheduled = new ConcurrentHashMap<Task, Future<?>>();

    public TaskScheduler() {
        _executor.setKeepAliveTime(1, TimeUnit.SECONDS);
        _executor.allowCoreThreadTimeOut(true);
    }

    /** Runs the task after the delay, in milliseconds. */
    public void schedule(Task task, long delay) {
        _scheduled.put(task, _executor.schedule(() -> {
            _scheduled.remove(task);
            task.runTask(new TaskEvent(this));
        }, delay, TimeUnit.MILLISECONDS));
    }

    /** Drops the task if it has not yet started. */
    public void cancel(Task task) {
        Future<?> future = _scheduled.remove(task);
        if (future != null) {
            future.cancel(false);
        }
    }
}

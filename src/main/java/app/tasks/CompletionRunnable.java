package app.tasks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

/**
 * Runs on the listener's executor: hands the task's result to the success listener if one is
 * still held, under the listener's lock.
 */
final class CompletionRunnable implements Runnable {
    private final ExecutorCompletionListener listener;
    private final Task task;

    CompletionRunnable(ExecutorCompletionListener listener, Task task) {
        this.listener = listener;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (ExecutorCompletionListener.getLock(this.listener)) {
            OnSuccessListener successListener = ExecutorCompletionListener.getListener(this.listener);
            if (successListener != null) {
                successListener.onSuccess(this.task.getResult());
            }
        }
    }
}

/*
 * Completion listener that, once the task is complete and a success listener is still set, passes
 * the task to a CompletionRunnable on the given executor. The listener field is guarded by lock;
 * the static getListener and getLock accessors expose both to package code such as
 * CompletionRunnable.
 */
package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

final class ExecutorCompletionListener<TResult> implements OnCompleteListener<TResult> {
    private final Object lock = new Object();
    @GuardedBy("lock")
    @Nullable
    private OnSuccessListener<? super TResult> listener;
    private final Executor executor;

    public ExecutorCompletionListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // Calls for a task that is not yet complete do nothing.
        if (task.isComplete()) {
            synchronized (this.lock) {
                // The null check is made under the lock; with no listener set, nothing is
                // scheduled.
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new CompletionRunnable(this, task));
        }
    }

    static OnSuccessListener getListener(ExecutorCompletionListener executorCompletionListener) {
        return executorCompletionListener.listener;
    }

    static Object getLock(ExecutorCompletionListener executorCompletionListener) {
        return executorCompletionListener.lock;
    }
}

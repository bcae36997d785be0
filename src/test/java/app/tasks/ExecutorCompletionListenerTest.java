/*
 * Drives ExecutorCompletionListener with a list as its executor and a list as its success
 * listener, so that queued runnables and delivered results can be checked by hand.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ExecutorCompletionListenerTest {
    @Test
    public void completedTaskHandsItsResultToTheListenerOnTheExecutor() {
        List<Runnable> queued = new ArrayList<>();
        List<String> results = new ArrayList<>();
        ExecutorCompletionListener<String> listener = new ExecutorCompletionListener<>(queued::add, results::add);

        // A task from a fresh TaskCompletionSource is not complete, so nothing is queued.
        listener.onComplete(new TaskCompletionSource<String>().getTask());
        assertTrue(queued.isEmpty());

        listener.onComplete(Tasks.forResult("result"));
        // The result stays undelivered until the queued runnable is run, which shows that it is
        // handed over on the executor.
        assertTrue(results.isEmpty());
        queued.get(0).run();
        assertEquals(List.of("result"), results);
    }
}

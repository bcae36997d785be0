package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ExecutorCompletionListenerTest {
    private static Task<String> task(boolean complete) {
        return new Task<String>() {
            @Override
            public boolean isComplete() {
                return complete;
            }

            @Override
            public String getResult() {
                return "result";
            }
        };
    }

    @Test
    public void completedTaskHandsItsResultToTheListenerOnTheExecutor() {
        List<Runnable> queued = new ArrayList<>();
        List<String> results = new ArrayList<>();
        ExecutorCompletionListener<String> listener = new ExecutorCompletionListener<>(queued::add, results::add);

        listener.onComplete(task(false));
        assertTrue(queued.isEmpty());

        listener.onComplete(task(true));
        assertTrue(results.isEmpty());
        queued.get(0).run();
        assertEquals(List.of("result"), results);
    }
}

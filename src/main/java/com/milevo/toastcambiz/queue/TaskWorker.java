/*
 * Runs a consumer loop over a shared BlockingQueue. It blocks on each take and passes each
 * TaskParam it gets, together with this worker's index, to the TaskDispatcher. Only an interrupt
 * ends the loop; any other exception from dispatch is logged and the next item is taken.
 */
package com.milevo.toastcambiz.queue;

import com.milevo.toastcambiz.dispatch.TaskDispatcher;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcamcore.util.Logger;

import java.util.concurrent.BlockingQueue;

public class TaskWorker<T> implements Runnable {
    private final BlockingQueue<TaskParam> queue;
    private TaskDispatcher processor;
    private int index = 0;

    public TaskWorker(int number, BlockingQueue<TaskParam> q, TaskDispatcher processor) {
        // Passed unchanged as the second argument of every dispatch call.
        this.index = number;
        queue = q;
        this.processor = processor;
    }

    @Override
    public void run() {
        TaskParam taskParam = null;

        // Takes queued params until the thread is interrupted; other errors are logged and the loop goes on.
        while (true) {
            if (Thread.currentThread().isInterrupted()) {
                break;
            }

            try {
                taskParam = queue.take();
                if (taskParam != null) {
                    processor.dispatch(taskParam, index);
                }
            } catch (InterruptedException e) {
                // take() clears the interrupt status when it throws, so the status is set again
                // before breaking out, leaving it visible to the code that owns the thread.
                Thread.currentThread().interrupt();
                break;
            } catch (Exception e) {
                Logger.error(String.valueOf(e.getLocalizedMessage()));
                e.printStackTrace();
            }
        }
    }
}

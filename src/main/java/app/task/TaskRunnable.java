/*
 * Runnable that passes a task's computed result to a callback. Any Exception thrown by compute is
 * passed to setException instead.
 */
package app.task;

import app.callback.ResultCallback;

import java.util.Objects;

public final class TaskRunnable implements Runnable {

    public final ResultSource task;

    public final ResultCallback callback;

    public TaskRunnable(ResultSource task, ResultCallback callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override public final void run() {
        // A null task throws before the try, so the callback is never notified.
        Objects.requireNonNull(task);
        try {
            callback.setResult(task.compute());
        } catch (Exception e) {
            callback.setException(e);
        }
    }
}

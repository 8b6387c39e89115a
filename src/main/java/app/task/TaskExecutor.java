/*
 * Holds an executor together with a callback list that each instance creates empty.
 */
package app.task;

import app.collections.CallbackList;

import java.util.concurrent.Executor;

public final class TaskExecutor {

    public final CallbackList
            callbacks = new CallbackList<>();

    public final Executor executor;

    public TaskExecutor(
            Executor executor) {
        this.executor = executor;
    }
}

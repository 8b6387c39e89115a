/*
 * A task's two outcomes: setResult carries a value of type T, and setException carries the
 * failure.
 */
package app.callback;

/**
 * Receives a task's result or the exception that ended it.
 */
public interface ResultCallback<T> {
    void setResult(T result);

    void setException(Exception exception);
}

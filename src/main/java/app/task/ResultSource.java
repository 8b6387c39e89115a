/*
 * Supplies one result when called, and may throw any exception.
 */
package app.task;

/**
 * The work of a TaskRunnable.
 */
public interface ResultSource<T> {
    T compute() throws Exception;
}

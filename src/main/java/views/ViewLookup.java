package views;

/**
 * The same lookup as ViewFinder, under the name the timer and custom-mix screens use.
 */
public final class ViewLookup extends ViewFinder {
}

package resolver;

import common.ViewModelLookup;

/**
 * The same view model lookup, under the name the timer screens use.
 */
public final class ViewModelResolver extends ViewModelLookup {
}

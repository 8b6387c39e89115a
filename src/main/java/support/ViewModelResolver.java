package support;

import common.ViewModelLookup;

/**
 * The same view model lookup, under the name the custom-mix screens use.
 */
public final class ViewModelResolver extends ViewModelLookup {
}

/*
 * Holds the repository for the player screen and rejects a null one at construction.
 */
package app.ui.listeners;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import app.repository.Repository;

public final class PlayerViewModel extends ViewModel {
    public final Repository repository;

    public PlayerViewModel(Repository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}

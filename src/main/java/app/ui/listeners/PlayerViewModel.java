package app.ui.listeners;

import androidx.lifecycle.ViewModel;

import checks.KotlinChecks;
import app.repository.Repository;

public final class PlayerViewModel extends ViewModel {
    public final Repository repository;

    public PlayerViewModel(Repository repository) {
        // A null repository is rejected before the view model stores it.
        KotlinChecks.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}

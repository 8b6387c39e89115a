package app.token;

import com.google.android.gms.tasks.Task;

/**
 * Exposes the token both as a direct read and through Task<String>.
 */
public interface TokenProvider {

    void refreshToken();

    Task<String> observeToken();

    String currentToken();
}

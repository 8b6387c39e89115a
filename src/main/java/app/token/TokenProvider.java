package app.token;

import r8.i;

/**
 * Exposes the token both as a direct read and through i<String>.
 */
public interface TokenProvider {

    void refreshToken();

    i<String> observeToken();

    String currentToken();
}

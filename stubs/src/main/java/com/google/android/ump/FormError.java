// Stand-in for the User Messaging Platform's FormError.
package com.google.android.ump;

public final class FormError {
    /**
     * The real FormError also has an error code.
     */
    public final String message;

    public FormError(String message) {
        this.message = message;
    }
}

// Stand-in for Google UMP consent (not served here): an error from a consent request or form.
// Consent is never required here, so none is ever made.
package com.google.android.ump;

public class FormError {
    private final String message;

    private FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

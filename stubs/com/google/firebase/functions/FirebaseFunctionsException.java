// Stands in for the error of a Firebase callable function.
package com.google.firebase.functions;

import com.google.firebase.FirebaseException;

public class FirebaseFunctionsException extends FirebaseException {
    private final Code code;
    private final Object details;

    FirebaseFunctionsException(String message, Code code, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }

    public Code getCode() {
        return code;
    }

    public Object getDetails() {
        return details;
    }

    public enum Code {
        /**
         * Only NOT_FOUND here; the real enum has many codes.
         */
        NOT_FOUND
    }
}

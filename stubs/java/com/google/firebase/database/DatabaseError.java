// Stand-in for com.google.firebase.database.DatabaseError (firebase-database): why a listener was cancelled.
package com.google.firebase.database;

public class DatabaseError {
    public static final int PERMISSION_DENIED = -3;
    public static final int DISCONNECTED = -4;

    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * The exception keeps the bare message, while the SDK prefixes it with "Firebase Database
     * error: ".
     */
    public DatabaseException toException() {
        return new DatabaseException(message);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}

// Stand-in for the Realtime Database's Transaction: the handler that DatabaseReference.runTransaction calls, and its result.
package com.google.firebase.database;

public class Transaction {

    public interface Handler {
        Result doTransaction(MutableData currentData);

        void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
    }

    /** A transaction's outcome: success(data) commits the data. */
    public static class Result {
        private Result() {
        }
    }

    public static Result success(MutableData data) {
        return new Result();
    }
}

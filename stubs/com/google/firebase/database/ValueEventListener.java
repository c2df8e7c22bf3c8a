// Stand-in for the Realtime Database's ValueEventListener: hears a location's value, and a cancelled listen.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}

// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth): a signed-in account of the Auth stand-in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import standin.StandIns;

public class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    /** Answers "stand-in-token:<uid>", which the server stand-in reads the caller from. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // forceRefresh is ignored, so every call answers the same prefixed uid; the SDK's signed
        // token can be renewed by a refresh.
        if (StandIns.isNetworkDown()) {
            return Tasks.forException(new com.google.firebase.FirebaseNetworkException("A network error has occurred (stand-in network is down)"));
        }
        return Tasks.forResult(new GetTokenResult(StandIns.idTokenFor(uid)));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FirebaseUser && ((FirebaseUser) other).uid.equals(uid);
    }

    @Override
    public int hashCode() {
        return uid.hashCode();
    }

    @Override
    public String toString() {
        return "FirebaseUser(" + uid + ")";
    }
}

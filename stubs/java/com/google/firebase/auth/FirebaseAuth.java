// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth). Keeps accounts in memory:
// e-mail/password accounts, accounts made by provider credentials (uid "google-<idToken>",
// "facebook-<accessToken>") and by custom tokens ("stand-in-custom-token:<uid>", see
// standin.StandIns.customTokenFor). Nobody is signed in at first; standInReset() forgets everything.
// Tasks complete at once; their listeners run on the main looper as with the real SDK.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseNetworkException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import standin.StandIns;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private static final class Account {
        final String uid;
        final String password;

        Account(String uid, String password) {
            this.uid = uid;
            this.password = password;
        }
    }

    /** e-mail (lower case) -> account */
    private final Map<String, Account> emailAccounts = new LinkedHashMap<>();
    private final List<String> passwordResetMails = new ArrayList<>();
    private FirebaseUser currentUser;
    private int nextUserNumber = 1;

    private FirebaseAuth() {}

    /**
     * Needs no FirebaseApp here. The real getInstance throws IllegalStateException when the
     * default app has not been initialized.
     */
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (StandIns.isNetworkDown()) return networkFailure();
        // A null or empty address gives a failed task here. The real SDK throws
        // IllegalArgumentException at once for an empty e-mail or password.
        if (!looksLikeEmail(email)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
        }
        if (password == null || password.length() < 6) {
            // Fails with the parent FirebaseAuthInvalidCredentialsException. The real SDK uses its
            // subclass FirebaseAuthWeakPasswordException, so catching the parent type works with
            // both.
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WEAK_PASSWORD", "The given password is invalid. [ Password should be at least 6 characters ]"));
        }
        String key = email.trim().toLowerCase();
        if (emailAccounts.containsKey(key)) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
        }
        Account account = new Account("user" + nextUserNumber++, password);
        emailAccounts.put(key, account);
        return signedIn(account.uid);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (StandIns.isNetworkDown()) return networkFailure();
        if (!looksLikeEmail(email)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
        }
        Account account = emailAccounts.get(email.trim().toLowerCase());
        if (account == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
        }
        if (!account.password.equals(password)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password."));
        }
        return signedIn(account.uid);
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (StandIns.isNetworkDown()) return networkFailure();
        String token = credential == null ? null : credential.getToken();
        if (token == null || token.isEmpty()) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired."));
        }
        String prefix = GoogleAuthProvider.PROVIDER_ID.equals(credential.getProvider()) ? "google-" : "facebook-";
        return signedIn(prefix + token);
    }

    public synchronized Task<AuthResult> signInWithCustomToken(String token) {
        if (StandIns.isNetworkDown()) return networkFailure();
        String uid = StandIns.uidFromCustomToken(token);
        if (uid == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CUSTOM_TOKEN", "The custom token format is incorrect. Please check the documentation."));
        }
        return signedIn(uid);
    }

    /** Records the mail (see standInPasswordResetMails) when the account exists. */
    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (StandIns.isNetworkDown()) return networkFailure();
        if (!looksLikeEmail(email)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
        }
        if (!emailAccounts.containsKey(email.trim().toLowerCase())) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
        }
        passwordResetMails.add(email.trim());
        return Tasks.forResult(null);
    }

    // ---- stand-in controls (not SDK API; tests reach them through standin.StandIns) ----

    /** Adds an e-mail/password account with the given uid, without signing it in. */
    public synchronized void standInAddEmailAccount(String email, String password, String uid) {
        emailAccounts.put(email.trim().toLowerCase(), new Account(uid, password));
    }

    /** Signs the given uid in directly, as after any successful sign-in. */
    public synchronized FirebaseUser standInSignIn(String uid) {
        currentUser = new FirebaseUser(uid);
        return currentUser;
    }

    /** The addresses password reset mails were sent to, oldest first. */
    public synchronized List<String> standInPasswordResetMails() {
        return new ArrayList<>(passwordResetMails);
    }

    /** Forgets all accounts and mails; nobody is signed in. */
    public static synchronized void standInReset() {
        instance = null;
    }

    private Task<AuthResult> signedIn(String uid) {
        final FirebaseUser user = standInSignIn(uid);
        return Tasks.<AuthResult>forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        });
    }

    private static <T> Task<T> networkFailure() {
        return Tasks.forException(new FirebaseNetworkException("A network error (such as timeout, interrupted connection or unreachable host) has occurred."));
    }

    private static boolean looksLikeEmail(String email) {
        return email != null && email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }
}

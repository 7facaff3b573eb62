// Stand-in controls (no SDK counterpart): what tests set and read around the SDK stand-ins of stubs/java.
// Every stand-in starts as after reset(): nobody signed in, empty Database and Storage, no location, no code to
// scan, Play services available, no Google/Facebook/LINE login chosen (their sign-ins end as cancelled).
package standin;

import android.location.Location;
import com.facebook.AccessToken;
import com.facebook.Profile;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.storage.FirebaseStorage;
import com.google.mlkit.vision.barcode.Barcode;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StandIns {
    /** A Firebase ID token is TOKEN_PREFIX + uid; the app sends it as "Bearer <token>". */
    public static final String TOKEN_PREFIX = "stand-in-token:";
    /** A custom token (FirebaseAuth.signInWithCustomToken) is CUSTOM_TOKEN_PREFIX + uid. */
    public static final String CUSTOM_TOKEN_PREFIX = "stand-in-custom-token:";

    private static boolean networkDown;
    private static GoogleSignInAccount googleAccount;
    private static boolean googleCancelled;
    private static boolean googleSignedIn;
    private static Map<String, String> facebookUser;
    private static String facebookError;
    private static Map<String, String> lineUser;
    private static boolean lineLoggedIn;
    private static Location location;
    private static boolean locationSettingsSatisfied = true;
    private static String scannedCode;
    private static int scannedCodeFormat = Barcode.FORMAT_QR_CODE;
    private static int playServicesStatus = ConnectionResult.SUCCESS;
    private static final List<String> SHARES = new ArrayList<>();

    private StandIns() {}

    /** Puts every SDK stand-in back to its first state. */
    public static synchronized void reset() {
        FirebaseAuth.standInReset();
        FirebaseDatabase.standInReset();
        FirebaseStorage.standInReset();
        FirebaseInstanceId.standInReset();
        FirebaseAnalytics.standInReset();
        FusedLocationProviderClient.standInReset();
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
        networkDown = false;
        googleAccount = null;
        googleCancelled = false;
        googleSignedIn = false;
        facebookUser = null;
        facebookError = null;
        lineUser = null;
        lineLoggedIn = false;
        location = null;
        locationSettingsSatisfied = true;
        scannedCode = null;
        scannedCodeFormat = Barcode.FORMAT_QR_CODE;
        playServicesStatus = ConnectionResult.SUCCESS;
        SHARES.clear();
    }

    // ---- Firebase Auth ----

    public static String idTokenFor(String uid) {
        return TOKEN_PREFIX + uid;
    }

    /** The uid in an ID token or Authorization header value ("Bearer stand-in-token:<uid>"); null if none. */
    public static String uidFromToken(String token) {
        if (token == null) return null;
        String t = token.trim();
        if (t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7).trim();
        if (!t.startsWith(TOKEN_PREFIX) || t.length() == TOKEN_PREFIX.length()) return null;
        return t.substring(TOKEN_PREFIX.length());
    }

    public static String customTokenFor(String uid) {
        return CUSTOM_TOKEN_PREFIX + uid;
    }

    public static String uidFromCustomToken(String token) {
        if (token == null || !token.startsWith(CUSTOM_TOKEN_PREFIX) || token.length() == CUSTOM_TOKEN_PREFIX.length()) return null;
        return token.substring(CUSTOM_TOKEN_PREFIX.length());
    }

    /** An e-mail/password account with a chosen uid, not signed in. */
    public static void addEmailUser(String email, String password, String uid) {
        FirebaseAuth.getInstance().standInAddEmailAccount(email, password, uid);
    }

    /** Signs the uid in, as after a successful sign-in. */
    public static void signIn(String uid) {
        FirebaseAuth.getInstance().standInSignIn(uid);
    }

    public static List<String> passwordResetMails() {
        return FirebaseAuth.getInstance().standInPasswordResetMails();
    }

    /** While down, Firebase Auth calls and ID tokens fail with FirebaseNetworkException. */
    public static synchronized void setNetworkDown(boolean down) {
        networkDown = down;
    }

    public static synchronized boolean isNetworkDown() {
        return networkDown;
    }

    // ---- Google Sign-In ----

    /** The account Google's sign-in screen ends with (its idToken becomes uid "google-<idToken>" in Firebase). */
    public static synchronized void setGoogleAccount(GoogleSignInAccount account) {
        googleAccount = account;
        googleCancelled = false;
    }

    public static synchronized void cancelGoogleSignIn() {
        googleCancelled = true;
    }

    public static synchronized GoogleSignInAccount googleAccount() {
        return googleAccount;
    }

    public static synchronized boolean isGoogleSignInCancelled() {
        return googleCancelled;
    }

    public static synchronized void googleSignedIn() {
        googleSignedIn = true;
    }

    public static synchronized void googleSignedOut() {
        googleSignedIn = false;
    }

    /** True between a Google sign-in and GoogleSignInClient.signOut(). */
    public static synchronized boolean isGoogleSignedIn() {
        return googleSignedIn;
    }

    // ---- Facebook ----

    /**
     * The user Facebook's login ends with (the token becomes uid "facebook-<token>" in Firebase); pictureUrl, an
     * address this machine serves (e.g. the server stand-in's /stand-in/files/...) or null, is its profile picture.
     */
    public static synchronized void setFacebookLogin(String userId, String accessToken, String email, String firstName, String lastName, String pictureUrl) {
        Map<String, String> user = new HashMap<>();
        user.put("id", userId);
        user.put("token", accessToken);
        user.put("email", email);
        user.put("first_name", firstName);
        user.put("last_name", lastName);
        user.put("name", (firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName));
        user.put("picture", pictureUrl);
        facebookUser = user;
        facebookError = null;
    }

    public static synchronized void cancelFacebookLogin() {
        facebookUser = null;
        facebookError = null;
    }

    /** The login ends with FacebookException(message), e.g. "CONNECTION_FAILURE: ...". */
    public static synchronized void failFacebookLogin(String message) {
        facebookError = message;
    }

    public static synchronized Map<String, String> facebookUser() {
        return facebookUser == null ? null : new HashMap<>(facebookUser);
    }

    public static synchronized String facebookLoginError() {
        return facebookError;
    }

    /** What ShareDialog / MessageDialog showed, as "ShareDialog: ShareLinkContent(<url> <hashtag>)". */
    public static synchronized List<String> sharedContents() {
        return new ArrayList<>(SHARES);
    }

    public static synchronized void recordShare(String share) {
        SHARES.add(share);
    }

    // ---- LINE ----

    public static synchronized void setLineLogin(String userId, String accessToken, String displayName, String pictureUrl) {
        Map<String, String> user = new HashMap<>();
        user.put("userId", userId);
        user.put("accessToken", accessToken);
        user.put("displayName", displayName);
        user.put("pictureUrl", pictureUrl);
        lineUser = user;
    }

    public static synchronized void cancelLineLogin() {
        lineUser = null;
    }

    public static synchronized Map<String, String> lineUser() {
        return lineUser == null ? null : new HashMap<>(lineUser);
    }

    public static synchronized void lineLoggedIn(boolean loggedIn) {
        lineLoggedIn = loggedIn;
    }

    public static synchronized boolean isLineLoggedIn() {
        return lineLoggedIn;
    }

    // ---- location ----

    /** The device's position; active location callbacks hear it (on their looper). */
    public static void setLocation(double latitude, double longitude) {
        Location l = new Location("fused");
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        l.setAccuracy(5f);
        l.setTime(System.currentTimeMillis());
        synchronized (StandIns.class) {
            location = l;
        }
        FusedLocationProviderClient.standInDeliver(l);
    }

    public static synchronized void clearLocation() {
        location = null;
    }

    public static synchronized Location location() {
        return location == null ? null : new Location(location);
    }

    public static synchronized void setLocationSettingsSatisfied(boolean satisfied) {
        locationSettingsSatisfied = satisfied;
    }

    public static synchronized boolean isLocationSettingsSatisfied() {
        return locationSettingsSatisfied;
    }

    // ---- barcode scanner ----

    /** The code every scanned image shows (a QR code); null: nothing found. */
    public static void setScannedCode(String code) {
        setScannedCode(code, Barcode.FORMAT_QR_CODE);
    }

    public static synchronized void setScannedCode(String code, int barcodeFormat) {
        scannedCode = code;
        scannedCodeFormat = barcodeFormat;
    }

    public static synchronized String scannedCode() {
        return scannedCode;
    }

    public static synchronized int scannedCodeFormat() {
        return scannedCodeFormat;
    }

    // ---- Play services ----

    /** What GoogleApiAvailability.isGooglePlayServicesAvailable answers (a ConnectionResult code). */
    public static synchronized void setPlayServicesStatus(int connectionResultCode) {
        playServicesStatus = connectionResultCode;
    }

    public static synchronized int playServicesStatus() {
        return playServicesStatus;
    }

    // ---- Firebase Database, Storage, Analytics, Instance ID ----

    /** A copy of the Realtime Database's data at the path (Map, String, Long, Double, Boolean) or null. */
    public static Object databaseValue(String path) {
        return FirebaseDatabase.getInstance().standInValue(path);
    }

    /** The folder the Storage stand-in keeps its files in (one file per reference path). */
    public static File storageRoot() {
        return FirebaseStorage.standInRoot();
    }

    public static List<FirebaseAnalytics.Event> analyticsEvents() {
        return FirebaseAnalytics.standInEvents();
    }

    /** The push token FirebaseInstanceId answers (default "stand-in-fcm-token"). */
    public static void setPushToken(String token) {
        FirebaseInstanceId.getInstance().standInSetToken(token);
    }
}

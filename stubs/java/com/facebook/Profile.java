// Stand-in for com.facebook.Profile (facebook-core): the signed-in Facebook user's public profile; its picture
// address is the one a test set (standin.StandIns.setFacebookLogin), one this machine serves.
package com.facebook;

import android.net.Uri;

public final class Profile {
    private static Profile current;

    private final String id;
    private final String firstName;
    private final String lastName;
    private final String name;
    private final Uri pictureUri;

    public Profile(String id, String firstName, String lastName, String name, Uri pictureUri) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.name = name;
        this.pictureUri = pictureUri;
    }

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return name;
    }

    /** The picture address of this user (null when the test set none). */
    public Uri getProfilePictureUri(int width, int height) {
        return pictureUri;
    }

    public static synchronized Profile getCurrentProfile() {
        return current;
    }

    public static synchronized void setCurrentProfile(Profile profile) {
        current = profile;
    }
}

// Stand-in for com.facebook.share.model.ShareLinkContent (facebook-share): a link to share.
package com.facebook.share.model;

import android.net.Uri;

public final class ShareLinkContent extends ShareContent {
    private ShareLinkContent(Uri contentUrl, ShareHashtag shareHashtag) {
        super(contentUrl, shareHashtag);
    }

    @Override
    public String toString() {
        return "ShareLinkContent(" + getContentUrl() + (getShareHashtag() == null ? "" : " " + getShareHashtag().getHashtag()) + ")";
    }

    public static final class Builder {
        private Uri contentUrl;
        private ShareHashtag shareHashtag;

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder setShareHashtag(ShareHashtag shareHashtag) {
            this.shareHashtag = shareHashtag;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(contentUrl, shareHashtag);
        }
    }
}

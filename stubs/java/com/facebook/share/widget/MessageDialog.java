// Stand-in for com.facebook.share.widget.MessageDialog (facebook-share): Messenger's share dialog. Showing it records the content
// (standin.StandIns.sharedContents(), as "MessageDialog: <content>"); it can always show links.
package com.facebook.share.widget;

import androidx.fragment.app.Fragment;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import standin.StandIns;

public final class MessageDialog {
    private MessageDialog() {}

    public static boolean canShow(Class<? extends ShareContent> contentType) {
        return ShareLinkContent.class.isAssignableFrom(contentType);
    }

    public static void show(Fragment fragment, ShareContent shareContent) {
        StandIns.recordShare("MessageDialog: " + shareContent);
    }
}

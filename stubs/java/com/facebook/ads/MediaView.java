// Stand-in for the Facebook Audience Network SDK (com.facebook.ads, not served): called members only; it never has an ad to show.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}

// Stand-in for the Facebook Audience Network SDK (com.facebook.ads, not served): called members only; it never has an ad to show.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    public AdView(Context context) {
        super(context);
    }
}

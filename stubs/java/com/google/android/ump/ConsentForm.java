// Stand-in for Google's User Messaging Platform (com.google.android.ump, not served): consent is "not required" here.
package com.google.android.ump;

public final class ConsentForm {
    private ConsentForm() {}

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}

// Stand-in for Google's User Messaging Platform (com.google.android.ump, not served): consent is "not required" here.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {}

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}

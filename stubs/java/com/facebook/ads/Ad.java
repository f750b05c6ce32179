// Stand-in for the Facebook Audience Network SDK (com.facebook.ads, not served): called members only; it never has an ad to show.
package com.facebook.ads;

public interface Ad {
}

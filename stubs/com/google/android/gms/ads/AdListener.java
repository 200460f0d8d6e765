/* Stand-in for Google Mobile Ads' AdListener (the ad service is not served here): the callback AdView calls. */
package com.google.android.gms.ads;

/**
 * Only onAdLoaded here; the real class has more callbacks.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}

// Stand-in for Google's ads SDK (no registry here serves it): ad event listener.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}

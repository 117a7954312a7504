// Stand-in for Google's ads SDK (no registry here serves it): banner sizes.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}

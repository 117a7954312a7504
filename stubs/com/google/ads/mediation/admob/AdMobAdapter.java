// Stand-in for Google's ads SDK (no registry here serves it): names the AdMob network for extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}

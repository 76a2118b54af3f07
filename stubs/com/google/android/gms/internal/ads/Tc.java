// Stand-in for an internal ad type of play-services-ads (not served): MainActivity only holds a field of it.
package com.google.android.gms.internal.ads;

public class Tc {
}

// Stand-in for an internal pair of play-services-ads (not served) that updateTrafficStats fills with
// the bytes in (a) and out (b).
package com.google.android.gms.internal.ads;

public class e_2 {
    public long a;
    public long b;

    public e_2(int kind) {
    }
}

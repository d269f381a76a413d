/*
 * Holds seven int constants assigned consecutive values in a static initializer, so they are not
 * compile-time constants and are read at runtime.
 */
package com.google.android.gms.ads.d;

public final class a_2 {
    public static final int s1;
    public static final int s2;
    public static final int s3;
    public static final int s4;
    public static final int s5;
    public static final int s6;
    public static final int s7;

    static {
        s1 = 2131755081;
        s2 = 2131755082;
        s3 = 2131755083;
        s4 = 2131755084;
        s5 = 2131755085;
        s6 = 2131755086;
        s7 = 2131755087;
    }
}

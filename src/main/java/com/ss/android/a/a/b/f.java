/*
 * Holds seventeen private fields and returns some of them through the b_2 accessor methods. The
 * package-private constructor fills every field from an h; the public no-argument constructor
 * leaves them at Java defaults, so then every String and Object getter returns null and the
 * boolean getters return false.
 */
package com.ss.android.a.a.b;

import org.json.JSONObject;

@Deprecated
public class f implements b_2 {
    private String a;
    private boolean b;
    private String c;
    private String d;
    private String e;
    private String f;
    private String g;
    private String h;
    private String i;
    private String j;
    private String k;
    private Object l;
    private boolean m;
    private boolean n;
    private boolean o;
    private String p;
    private String q;

    public f() {}

    /**
     * Copies every field of source once. Later changes to source are not seen.
     */
    f(h source) {
        a = source.a;
        b = source.b;
        c = source.c;
        d = source.d;
        e = source.e;
        f = source.f;
        g = source.g;
        h = source.h;
        i = source.i;
        j = source.j;
        k = source.k;
        l = source.l;
        m = source.m;
        n = source.n;
        o = source.o;
        p = source.p;
        q = source.q;
    }

    @Override
    public String a() {
        // Accessor names do not match field names: a() reads q, b() reads a, i() reads j, j()
        // reads l and l() reads b, so check each mapping before changing one.
        return q;
    }

    @Override
    public String b() {
        return a;
    }

    @Override
    public String c() {
        // c(), k() and n() return the constants null, 0 and null and read no field.
        return null;
    }

    @Override
    public String d() {
        return c;
    }

    @Override
    public String e() {
        return d;
    }

    @Override
    public String f() {
        return e;
    }

    @Override
    public String g() {
        return f;
    }

    @Override
    public String h() {
        return g;
    }

    @Override
    public String i() {
        return j;
    }

    @Override
    public Object j() {
        return l;
    }

    @Override
    public int k() {
        return 0;
    }

    @Override
    public boolean l() {
        return b;
    }

    @Override
    public boolean m() {
        return m;
    }

    @Override
    public JSONObject n() {
        return null;
    }
}

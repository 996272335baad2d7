/*
 * Seventeen package-private fields with no methods: twelve strings, four booleans and one Object,
 * settable only within this package.
 */
package com.ss.android.a.a.b;

/**
 * The values that f copies.
 */
public class h {
    String a;
    boolean b;
    String c;
    String d;
    String e;
    String f;
    String g;
    String h;
    String i;
    String j;
    String k;
    Object l;
    boolean m;
    boolean n;
    boolean o;
    String p;
    String q;
}

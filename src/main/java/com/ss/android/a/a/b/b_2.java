/*
 * Fourteen no-argument getters: nine strings, one Object, one int, two booleans and a JSONObject.
 */
package com.ss.android.a.a.b;

import org.json.JSONObject;

public interface b_2 {
    String a();

    String b();

    String c();

    String d();

    String e();

    String f();

    String g();

    String h();

    String i();

    Object j();

    int k();

    boolean l();

    boolean m();

    JSONObject n();
}

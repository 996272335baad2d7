/*
 * Declares thirty-two parameterless accessors, six upper-case and twenty-six lower-case, returning
 * strings, flags, numbers, raw Lists and Maps, and JSON objects. It is the model parameter type of
 * d_2.a and k.a.
 */
package com.ss.android.a.a.b;

import com.ss.android.a.a.d.k;
import com.ss.android.socialbase.downloader.d.bi;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface c_2 {
    int A();

    k B();

    boolean C();

    bi D();

    boolean E();

    int F();

    String a();

    List b();

    String c();

    long d();

    String e();

    long f();

    long g();

    String h();

    String i();

    Map j();

    boolean k();

    boolean l();

    boolean m();

    String n();

    String o();

    JSONObject p();

    boolean q();

    int r();

    String s();

    boolean t();

    String u();

    String v();

    String w();

    com.ss.android.a.a.d.c_2 x();

    List y();

    JSONObject z();
}

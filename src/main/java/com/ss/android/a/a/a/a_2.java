/*
 * Implements each of the seven d_2 methods with an empty body, so an instance can be passed
 * wherever a d_2 is required and every call to it does nothing.
 */
package com.ss.android.a.a.a;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class a_2 implements com.ss.android.a.a.b.d_2 {
    @Override
    public void a() {}

    @Override
    public void a(@NonNull com.ss.android.a.a.b.c_2 model, @Nullable com.ss.android.a.a.b.a_2 extra) {}

    @Override
    public void a(com.ss.android.a.a.d.j item) {}

    @Override
    public void a(com.ss.android.a.a.d.j item, int i) {}

    @Override
    public void b(com.ss.android.a.a.d.j item) {}

    @Override
    public void b(com.ss.android.a.a.d.j item, int i) {}

    @Override
    public void c(com.ss.android.a.a.d.j item) {}
}

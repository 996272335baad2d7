/*
 * Seven void methods; a(j) and b(j) each have a twin taking an extra int. a_2 implements all of
 * them as no-ops, and e extends this interface.
 */
package com.ss.android.a.a.b;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.a.a.d.j;

public interface d_2 {
    void a();

    void a(@NonNull c_2 model, @Nullable a_2 extra);

    void a(j item);

    void a(j item, int value);

    void b(j item);

    void b(j item, int value);

    void c(j item);
}

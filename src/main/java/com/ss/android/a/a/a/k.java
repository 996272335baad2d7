/*
 * Declares two methods: a void one taking an int code, an optional Context and c_2 model, text, a
 * Drawable and an int, and one returning a Dialog for a d_2.
 */
package com.ss.android.a.a.a;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface k {
    void a(int code, @Nullable Context context, @Nullable com.ss.android.a.a.b.c_2 model, String text, Drawable drawable, int extra);

    Dialog b(@NonNull com.ss.android.a.a.d.d_2 data);
}

/*
 * Each method takes one value and returns an a_2, so calls can be chained. The nine overloads are
 * told apart only by argument type, so a bare null argument is ambiguous at compile time and needs
 * a cast to pick one.
 */
package com.ss.android.a.a;

import androidx.annotation.NonNull;

import com.ss.android.download.api.config.b_2;
import com.ss.android.download.api.config.f;
import com.ss.android.download.api.config.g;
import com.ss.android.download.api.config.h;
import com.ss.android.download.api.config.i;
import com.ss.android.download.api.config.k;
import com.ss.android.socialbase.downloader.downloader.r;

public interface a_2 {
    a_2 a(@NonNull b_2 component);

    a_2 a(@NonNull f component);

    a_2 a(@NonNull g component);

    a_2 a(@NonNull h component);

    a_2 a(@NonNull i component);

    a_2 a(@NonNull k component);

    a_2 a(@NonNull com.ss.android.a.a.d.a_2 component);

    a_2 a(r component);

    a_2 a(String value);
}

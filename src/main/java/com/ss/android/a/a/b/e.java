/*
 * Extends d_2 with one more method that takes a downloader g.g argument.
 */
package com.ss.android.a.a.b;

public interface e extends d_2 {
    void a(com.ss.android.socialbase.downloader.g.g info);
}

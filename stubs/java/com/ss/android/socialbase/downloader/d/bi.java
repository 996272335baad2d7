package com.ss.android.socialbase.downloader.d;

/**
 * Stand-in for a type of the download SDK, which is not served: named only, with no members.
 */
public interface bi {
}

package com.ss.android.download.api.config;

/**
 * Stand-in for a type of the download SDK, which is not served: named only, with no members.
 */
public interface g {
}

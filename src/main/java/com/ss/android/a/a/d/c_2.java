/*
 * An empty interface with no methods, used only as a type.
 */
package com.ss.android.a.a.d;

public interface c_2 {
}

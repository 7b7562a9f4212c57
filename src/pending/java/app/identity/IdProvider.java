/*
 * Declares getId, which returns a non-null g_2 of String.
 */
package app.identity;

import androidx.annotation.NonNull;

import w2.g_2;

public interface IdProvider {

    @NonNull
    g_2<String> getId();
}

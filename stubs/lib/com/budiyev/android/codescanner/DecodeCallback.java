// Stand-in for code-scanner's DecodeCallback (com.budiyev.android.codescanner), which no registry serves.
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

import com.google.zxing.Result;

/**
 * Told once, on the main thread, when a preview frame has been decoded.
 */
public interface DecodeCallback {
    void onDecoded(@NonNull Result result);
}

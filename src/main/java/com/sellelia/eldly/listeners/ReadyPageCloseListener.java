/*
 * Keeps ExitListener callbacks in a static list shared by every instance and passes a boolean to
 * each non-null one when toExit runs on any instance.
 */
package com.sellelia.eldly.listeners;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ReadyPageCloseListener {
    private static List<ExitListener> listeners = new ArrayList<>();
    private Context context;

    public ReadyPageCloseListener(Context context) {
        this.context = context;
    }

    public void toExit(boolean bm) {
        for (ExitListener listener : listeners) {
            if (listener != null) {
                listener.exit(bm);
            }
        }
    }

    public static void addOnExitListener(ExitListener l) {
        listeners.add(l);
    }


    public static void removeOnExitListener(ExitListener l) {
        // ArrayList.remove drops only the first equal entry, so a listener added twice stays
        // registered once.
        listeners.remove(l);
    }


    public interface ExitListener {
        void exit(boolean bm);
    }
}

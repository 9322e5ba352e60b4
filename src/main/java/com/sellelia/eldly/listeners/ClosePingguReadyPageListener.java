/*
 * Broadcasts a boolean flag to every registered ExitListener through one static list, so callers
 * register with the static add method and toExit on any instance reaches them all.
 */
package com.sellelia.eldly.listeners;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ClosePingguReadyPageListener {
    /**
     * Static, so one list is shared by every instance; entries stay until removeOnExitListener is
     * called with them.
     */
    private static List<ExitListener> listeners = new ArrayList<>();
    private Context context;

    public ClosePingguReadyPageListener(Context context) {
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
        listeners.remove(l);
    }


    public interface ExitListener {
        void exit(boolean bm);
    }
}

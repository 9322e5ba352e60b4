/*
 * Sends a logout result to every listener in one static list that all instances share. Listeners
 * stay registered until removed.
 */
package com.sellelia.eldly.view;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the registered listeners that the user logged out, so open screens can close.
 */
public class OutLoginlListener {
    private static List<OutListener> listeners = new ArrayList<>();
    private Context context;

    public OutLoginlListener(Context context) {
        this.context = context;
    }

    public void toOutlogin(boolean isOk) {
        // Calls the listeners in the order they were added and skips null entries. A listener
        // added twice is called twice, and each remove drops one copy.
        for (OutListener listener : listeners) {
            if (listener != null) {
                listener.out(isOk);
            }
        }
    }

    public static void addOnOutLoginListener(OutListener l) {
        listeners.add(l);
    }

    public static void removeOnOutLoginListener(OutListener l) {
        listeners.remove(l);
    }

    public interface OutListener {
        void out(boolean isOk);
    }
}

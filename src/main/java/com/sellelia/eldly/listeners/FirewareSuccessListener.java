/*
 * Fans a boolean out to each SuccessListener held in a static list shared by all instances;
 * registration is static, and success on any instance calls them in insertion order.
 */
package com.sellelia.eldly.listeners;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FirewareSuccessListener {
    private static List<SuccessListener> listeners = new ArrayList<>();
    private Context context;

    public FirewareSuccessListener(Context context) {
        this.context = context;
    }

    public void success(boolean bm) {
        for (SuccessListener listener : listeners) {
            if (listener != null) {
                listener.success(bm);
            }
        }
    }


    /**
     * ArrayList allows duplicates, so adding one listener twice makes success call it twice.
     */
    public static void addOnSuccessListener(SuccessListener l) {
        listeners.add(l);
    }


    public static void removeOnSuccessListener(SuccessListener l) {
        listeners.remove(l);
    }


    public interface SuccessListener {
        void success(boolean bm);
    }


}

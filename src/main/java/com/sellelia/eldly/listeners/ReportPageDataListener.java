/*
 * Holds DataListener callbacks in one static list shared by all instances and dispatches to them
 * in two ways: toBack passes a boolean to back, and toSendLevel passes an int to sendLevel.
 */
package com.sellelia.eldly.listeners;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 报告页监听是否返回 或 等级
 */
public class ReportPageDataListener {
    private static List<DataListener> listeners = new ArrayList<>();
    private Context context;

    public ReportPageDataListener(Context context) {
        this.context = context;
    }

    public void toBack(boolean bm) {
        for (DataListener listener : listeners) {
            if (listener != null) {
                listener.back(bm);
            }
        }
    }

    public void toSendLevel(int level) {
        // Skips null entries, which addOnDataListener does not reject; the level is forwarded
        // unchanged, with no range check.
        for (DataListener listener : listeners) {
            if (listener != null) {
                listener.sendLevel(level);
            }
        }
    }

    public static void addOnDataListener(DataListener l) {
        listeners.add(l);
    }


    public static void removeOnDataListener(DataListener l) {
        listeners.remove(l);
    }


    public interface DataListener {
        void back(boolean bm);
        void sendLevel(int level);
    }
}

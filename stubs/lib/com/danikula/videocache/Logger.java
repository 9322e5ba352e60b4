// Stand-in for AndroidVideoCache's Logger (com.danikula.videocache), which no registry serves.
// The app only switches the cache library's debug logging; nothing here caches video.
package com.danikula.videocache;

public class Logger {
    public static void setDebug(boolean debug) {
    }
}

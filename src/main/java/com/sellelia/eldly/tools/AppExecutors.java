package com.sellelia.eldly.tools;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * One background thread for blocking network work such as the firmware download.
 */
public class AppExecutors {
    private static final Executor NETWORK_IO = Executors.newSingleThreadExecutor();

    public static Executor networkIO() {
        return NETWORK_IO;
    }
}

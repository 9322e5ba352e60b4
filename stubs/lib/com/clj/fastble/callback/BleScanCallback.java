// Stands in for FastBle's com.clj.fastble.callback.BleScanCallback (no registry serves FastBle).
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    /** Every advertisement seen, repeats included. */
    public abstract void onLeScan(BleDevice bleDevice);

    /** Each device once, the first time it is seen in this scan. */
    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}

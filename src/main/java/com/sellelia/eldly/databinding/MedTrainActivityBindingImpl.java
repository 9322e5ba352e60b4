/*
 * Binds the med-train screen's views to a TrainViewModel. It shows the ring data's power and med
 * values as text and hides the okDai status view when okDai is zero. The constructor collects the
 * layout's views into a 15-slot array, hands them to the superclass, and then invalidates
 * everything so a first binding pass runs. setVm and the LiveData change callback set bits in
 * mDirtyFlags under the object lock. executeBindings takes and clears those bits, reads
 * vm.ringData, moves the observer to that LiveData, and writes the three view properties.
 */
package com.sellelia.eldly.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellelia.eldly.R;

public class MedTrainActivityBindingImpl extends MedTrainActivityBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id-bearing view that has no binding expression to its fixed slot (4 to 14) in the
     * bindings array; slots 0 to 3 are not listed here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imge_bg, 4);
        sViewsWithIds.put(R.id.power_line, 5);
        sViewsWithIds.put(R.id.okdai_img, 6);
        sViewsWithIds.put(R.id.power_img, 7);
        sViewsWithIds.put(R.id.power_bf, 8);
        sViewsWithIds.put(R.id.time_root, 9);
        sViewsWithIds.put(R.id.current_time, 10);
        sViewsWithIds.put(R.id.view1, 11);
        sViewsWithIds.put(R.id.chart, 12);
        sViewsWithIds.put(R.id.view2, 13);
        sViewsWithIds.put(R.id.over_btn, 14);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public MedTrainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots are the eleven ids mapped above plus slots 0 to 3, so every index cast in the
        // private constructor is filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MedTrainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots the base class tracks; slot 0 is the one
        // executeBindings registers for vm.ringData.
        super(bindingComponent, root, 1
            , (com.github.mikephil.charting.charts.LineChart) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags that were used to find these views are cleared once the views are held in
        // fields.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.okdaiStatus.setTag(null);
        this.powerText.setTag(null);
        // Records this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // This comes last, after every field is assigned, so the first rebind never touches an
        // unset view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside the 0xb mask that executeBindings tests, so the next pass
                // rereads and rewrites all three views even when no vm has been set.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is vm and id 1 is view; any other id returns false so the caller knows
        // nothing was applied.
        if (2 == variableId) {
            setVm((com.sellelia.eldly.viewmodel.TrainViewModel) variable);
        }
        else if (1 == variableId) {
            setView((android.view.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.sellelia.eldly.viewmodel.TrainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is set under the same lock executeBindings uses, so a pass either sees the
            // new vm or leaves the bit set for the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable android.view.View View) {
        // Only stores the value; it sets no dirty bit and requests no rebind, and executeBindings
        // does not read mView.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, vm.ringData, is observed, so any other slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRingData((androidx.lifecycle.MutableLiveData<com.sellelia.eldly.bean.RingData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRingData(androidx.lifecycle.MutableLiveData<com.sellelia.eldly.bean.RingData> VmRingData, int fieldId) {
        // A fieldId of 0 sets bit 0x1 and returns true, which tells the base class the change
        // needs a rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmRingDataMedGetValueInt0 = null;
        int vmRingDataPowerInt0 = 0;
        androidx.lifecycle.MutableLiveData<com.sellelia.eldly.bean.RingData> vmRingData = null;
        int vmRingDataOkDaiInt0 = 0;
        int vmRingDataMedInt0 = 0;
        int viewVISIBLEVmRingDataOkDai01 = 0;
        java.lang.String vmRingDataPowerGetValueInt0 = null;
        com.sellelia.eldly.viewmodel.TrainViewModel vm = mVm;
        com.sellelia.eldly.bean.RingData vmRingDataGetValue = null;

        // 0xb is 0x1, 0x2 and 0x8 together, so a ringData change, a new vm, or invalidateAll each
        // rerun the reads below.
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.ringData
                    vmRingData = vm.getRingData();
                }
                // This runs even when vmRingData is null, so the observer is dropped from an old
                // vm's LiveData when the vm is cleared or replaced.
                updateLiveDataRegistration(0, vmRingData);


                if (vmRingData != null) {
                    // read vm.ringData.getValue()
                    vmRingDataGetValue = vmRingData.getValue();
                }


                // If the vm, its LiveData or the LiveData value is null, the three ints stay 0:
                // both texts show "0" and the status view is hidden.
                if (vmRingDataGetValue != null) {
                    // read vm.ringData.getValue().ringpower
                    vmRingDataPowerInt0 = vmRingDataGetValue.getRingpower();
                    // read vm.ringData.getValue().med
                    vmRingDataMedInt0 = vmRingDataGetValue.getMed();
                    // read vm.ringData.getValue().okDai
                    vmRingDataOkDaiInt0 = vmRingDataGetValue.getOkDai();
                }


                // String.valueOf(vm.ringData.getValue().ringpower)
                vmRingDataPowerGetValueInt0 = java.lang.String.valueOf(vmRingDataPowerInt0);
                // String.valueOf(vm.ringData.getValue().med)
                vmRingDataMedGetValueInt0 = java.lang.String.valueOf(vmRingDataMedInt0);
            if((dirtyFlags & 0xbL) != 0) {
                if(vmRingDataOkDaiInt0 == 0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // vm.ringData.getValue().okDai == 0 ? View.GONE : View.VISIBLE
                if (vmRingDataOkDaiInt0 == 0) {
                    // Otherwise the value stays 0, which is View.VISIBLE; for example, okDai 0
                    // gives GONE and okDai 3 gives VISIBLE.
                    viewVISIBLEVmRingDataOkDai01 = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text equals the shown
            // text, so a repeated value such as med 12 causes no redraw.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmRingDataMedGetValueInt0);
            this.okdaiStatus.setVisibility(viewVISIBLEVmRingDataOkDai01);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.powerText, vmRingDataPowerGetValueInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.ringData
        flag 1 (0x2L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}

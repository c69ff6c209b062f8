/*
 * Fills the statistics item views from a ComponentModel and a KeyValue. Each setter stores its
 * variable, sets a dirty bit (0x1 for the component, 0x2 for the key) and requests a rebind, while
 * invalidateAll sets 0x4 to force every view to refresh. executeBindings later takes and clears
 * those bits and updates only the views whose inputs changed: icon and title for the component,
 * period and value for the key. Every dirty-flag read and write happens inside synchronized(this),
 * so bits set from different threads are not lost.
 */
package com.midalor.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midalor.data.local.statistics.ComponentModel;
import com.midalor.data.local.statistics.KeyValue;
import com.ngier.roket.ui.home.inbox.detail.BindingAdaptersKt;

public class LayoutStatisticsItemBindingImpl extends LayoutStatisticsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root and returns five views: index 0 is the root ConstraintLayout, 1
     * is imgIcon, 2 is tvValue, 3 is tvPeroid and 4 is tvTitle, which is why the casts in the
     * private constructor follow that order.
     */
    public LayoutStatisticsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutStatisticsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // With the views located, their tags are cleared so they carry no mapping tags once bound.
        this.imgIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPeroid.setTag(null);
        this.tvTitle.setTag(null);
        this.tvValue.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Runs after the field initializer, replacing the all-ones flag value with 0x4 so the
        // first pass refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 already satisfies both the 0x5 and 0x6
                // masks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone 0x4 right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6: componentModel, 24: keyModel
        if (6 == variableId) {
            setComponentModel((ComponentModel) variable);
        }
        else if (24 == variableId) {
            setKeyModel((KeyValue) variable);
        }
        else {
            // An unknown id returns false so the caller can tell this layout has no such variable;
            // a known id paired with an object of the wrong type fails in the cast.
            variableSet = false;
        }
            return variableSet;
    }

    public void setComponentModel(@Nullable com.midalor.data.local.statistics.ComponentModel ComponentModel) {
        this.mComponentModel = ComponentModel;
        synchronized(this) {
            // Marks the icon and title as stale; executeBindings tests this bit through the mask
            // 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // Only schedules a rebind; the views change when executeBindings runs, not within this
        // call.
        super.requestRebind();
    }
    public void setKeyModel(@Nullable com.midalor.data.local.statistics.KeyValue KeyModel) {
        this.mKeyModel = KeyModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observed field by field, so changes made inside a ComponentModel or
        // KeyValue reach the views only when a setter or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and zeroed under the lock, a setter that runs during
            // this pass sets fresh bits and triggers another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ComponentModel componentModel = mComponentModel;
        KeyValue keyModel = mKeyModel;
        java.lang.String componentModelType = null;
        java.lang.String componentModelName = null;
        java.lang.String keyModelCurrentPeriod = null;
        boolean keyModelCurrentPeriodNull = false;
        java.lang.String keyModelCurrentPeriodNullEmptyKeyModelCurrentPeriod = null;
        int tvPeroidVisibility = 0;

        // Mask 0x5 matches a new component (0x1) or a full refresh (0x4). For example, after only
        // setKeyModel the flags are 0x2, this test fails, and the icon and title keep their old
        // content.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null component leaves type and name null, and those nulls are still passed to
                // the icon adapter and to the title.
                if (componentModel != null) {
                    // read componentModel.type
                    componentModelType = componentModel.getType();
                    // read componentModel.name
                    componentModelName = componentModel.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (keyModel != null) {
                    // read keyModel.currentPeriod
                    keyModelCurrentPeriod = keyModel.getCurrentPeriod();
                }

                // read keyModel.currentPeriod == null
                keyModelCurrentPeriodNull = (keyModelCurrentPeriod) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(keyModelCurrentPeriodNull) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }

                // read keyModel.currentPeriod == null ? View.INVISIBLE : View.VISIBLE
                tvPeroidVisibility = ((keyModelCurrentPeriodNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));

                // read keyModel.currentPeriod == null ? "" : keyModel.currentPeriod
                keyModelCurrentPeriodNullEmptyKeyModelCurrentPeriod = ((keyModelCurrentPeriodNull) ? ("") : (keyModelCurrentPeriod));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdaptersKt.typeImageDrawable(this.imgIcon, componentModelType);
            TextViewBindingAdapter.setText(this.tvTitle, componentModelName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.tvPeroid.setVisibility(tvPeroidVisibility);
            TextViewBindingAdapter.setText(this.tvPeroid, keyModelCurrentPeriodNullEmptyKeyModelCurrentPeriod);
            // Receives the whole KeyValue, possibly null, rather than one of its properties.
            BindingAdaptersKt.anyTypeText(this.tvValue, keyModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

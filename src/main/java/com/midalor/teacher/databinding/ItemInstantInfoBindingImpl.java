/*
 * Stores one TipInstantItem and defers writing it to the views. setTipInstantItem sets a dirty bit
 * and asks for a rebind. executeBindings takes and clears the bits under the lock, reads type,
 * title, desc and isShowLine from the item, and applies them when the item bit or the invalidate
 * bit is set. A null item leaves those four at their defaults (null strings and false), so both
 * texts are cleared and the separator is gone.
 */
package com.midalor.teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one TipInstantItem to the instant info row. The item's type picks the thumbnail icon, title
 * and desc fill the two texts, and the separator shows only when isShowLine is true.
 */
public class ItemInstantInfoBindingImpl extends ItemInstantInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.view.View separatorView;

    public ItemInstantInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the tree into 5 slots: 0 is the root LinearLayout, 1 the thumbnail, 2 the
        // separator, 3 the title and 4 the description. The constructor passes slot 4 before slot
        // 3 to match the super parameter order of desc, then title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemInstantInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.imageThumb.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.separatorView = (android.view.View) bindings[2];
        this.separatorView.setTag(null);
        this.textDesc.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2 alone, which the 0x3 mask still treats as a
                // reason for a full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit means a pass is pending; no child bindings exist to check.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 38: tipInstantItem
        if (38 == variableId) {
            // Id 38 routes to the setter; an argument of any other type fails at the cast with
            // ClassCastException.
            setTipInstantItem((com.midalor.data.TipInstantItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTipInstantItem(@Nullable com.midalor.data.TipInstantItem TipInstantItem) {
        this.mTipInstantItem = TipInstantItem;
        synchronized(this) {
            // Set under the lock that executeBindings holds while reading and zeroing the flags,
            // so a concurrent update triggers another pass instead of being lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen together; a later setter sets its bit again and
            // schedules a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.midalor.data.TipInstantItem tipInstantItem = mTipInstantItem;
        java.lang.String tipInstantItemTitle = null;
        boolean tipInstantItemIsShowLine = false;
        java.lang.String tipInstantItemDesc = null;
        java.lang.String tipInstantItemType = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the four locals keep their defaults and all views are still
                // updated below.
                if (tipInstantItem != null) {
                    // read tipInstantItem.title
                    tipInstantItemTitle = tipInstantItem.getTitle();
                    // read tipInstantItem.type
                    tipInstantItemType = tipInstantItem.getType();
                    // read tipInstantItem.isShowLine
                    tipInstantItemIsShowLine = tipInstantItem.isShowLine();
                    // read tipInstantItem.desc
                    tipInstantItemDesc = tipInstantItem.getDesc();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Marks the local copy with 0x8 when the line is shown and 0x4 when it is not. For
                // example, an item set with isShowLine true gives flags 0x1 | 0x8 = 0x9.
                if(tipInstantItemIsShowLine) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The type string, possibly null, is handed as is to iconImage to pick the thumbnail.
            com.midalor.ui.binding.InstantInfoAdapterKt.iconImage(this.imageThumb, tipInstantItemType);
            // False gives GONE rather than INVISIBLE, so a hidden separator takes no space in the
            // row.
            this.separatorView.setVisibility(((tipInstantItemIsShowLine) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDesc, tipInstantItemDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, tipInstantItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tipInstantItem
        flag 1 (0x2L): null
        flag 2 (0x4L): tipInstantItem.isShowLine ? View.VISIBLE : View.GONE, false
        flag 3 (0x8L): tipInstantItem.isShowLine ? View.VISIBLE : View.GONE, true
    flag mapping end*/
}

/*
 * Sets an empty-state view's icon, title and description from three of its five bindable values.
 * setEmptyIcon, setTitleText and setDescriptionText each store the value, set bit 0x1, 0x2 or 0x4
 * of mDirtyFlags and request a rebind; the other two setters only store. executeBindings copies
 * and clears the flags under the lock and updates each view whose bit, or the invalidate-all bit
 * 0x8, is set. The constructor maps five slots and ends with invalidateAll, so all three views are
 * set on the first pass.
 */
package com.midalor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midalor.BR;
import com.midalor.R;
import com.midalor.util.BindingUtil;

public class LayoutEmptyStateBindingImpl extends LayoutEmptyStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rlytEmpty has no expression, so it is found by id (slot 4); slots 1 to 3 carry binding
        // tags.
        sViewsWithIds.put(R.id.rlytEmpty, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutEmptyStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 to 3 are the icon, title and description found by tag, and
        // 4 is rlytEmpty found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutEmptyStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass order of icon, container, description, title, so the
        // description is slot 3 and the title slot 2.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Drops the binding tags that mapBindings used to find these views.
        this.imageEmptyIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textEmptyDescription.setTag(null);
        this.textEmptyTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings (0x9, 0xc and 0xa), so all three
                // views are bound again.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id not matched below returns false; isIconBackgroundTransparent and hasBanner are
        // accepted even though they change no view.
        if (BR.emptyIcon == variableId) {
            setEmptyIcon((Integer) variable);
        }
        else if (BR.titleText == variableId) {
            setTitleText((String) variable);
        }
        else if (BR.descriptionText == variableId) {
            setDescriptionText((String) variable);
        }
        else if (BR.isIconBackgroundTransparent == variableId) {
            setIsIconBackgroundTransparent((Boolean) variable);
        }
        else if (BR.hasBanner == variableId) {
            setHasBanner((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmptyIcon(@Nullable Integer EmptyIcon) {
        this.mEmptyIcon = EmptyIcon;
        synchronized(this) {
            // Bit 0x1 marks only the icon, so a new icon leaves the title and description alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.emptyIcon);
        super.requestRebind();
    }
    @Override
    public void setTitleText(@Nullable String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.titleText);
        super.requestRebind();
    }
    @Override
    public void setDescriptionText(@Nullable String DescriptionText) {
        this.mDescriptionText = DescriptionText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.descriptionText);
        super.requestRebind();
    }
    // isIconBackgroundTransparent and hasBanner are declared in the layout but used by no
    // expression, so their setters only store the value.
    @Override
    public void setIsIconBackgroundTransparent(@Nullable Boolean IsIconBackgroundTransparent) {
        this.mIsIconBackgroundTransparent = IsIconBackgroundTransparent;
    }
    @Override
    public void setHasBanner(@Nullable Boolean HasBanner) {
        this.mHasBanner = HasBanner;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copied and cleared in one locked step, so a setter called during binding sets bits
            // for the next pass.
            mDirtyFlags = 0;
        }
        Integer emptyIcon = mEmptyIcon;
        String titleText = mTitleText;
        String descriptionText = mDescriptionText;
        int androidxDatabindingViewDataBindingSafeUnboxEmptyIcon = 0;

        // 0x9 is the icon bit plus 0x8; safeUnbox turns a null emptyIcon into 0, so before
        // setEmptyIcon is called the icon is set with 0.
        if ((dirtyFlags & 0x9L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(emptyIcon), null reads as 0
                androidxDatabindingViewDataBindingSafeUnboxEmptyIcon = ViewDataBinding.safeUnbox(emptyIcon);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // BindingUtil.setImageResource is the app's adapter and decides what a value of 0
            // does.
            BindingUtil.setImageResource(this.imageEmptyIcon, androidxDatabindingViewDataBindingSafeUnboxEmptyIcon);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc is the description bit plus 0x8; e.g. flags of 0x4 after only setDescriptionText
            // give 0x4 & 0xc = 0x4, while 0x4 & 0xa and 0x4 & 0x9 are both 0, so the title and
            // icon are skipped.
            TextViewBindingAdapter.setText(this.textEmptyDescription, descriptionText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // 0xa is the title bit 0x2 plus 0x8.
            TextViewBindingAdapter.setText(this.textEmptyTitle, titleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyIcon
        flag 1 (0x2L): titleText
        flag 2 (0x4L): descriptionText
        flag 3 (0x8L): null
    flag mapping end*/
}

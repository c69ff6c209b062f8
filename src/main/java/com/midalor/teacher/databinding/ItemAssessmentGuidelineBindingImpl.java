/*
 * Shows a GuidelineItem as an icon in the ImageView and as HTML-formatted text in the TextView,
 * deferring both writes to executeBindings. Bits in mDirtyFlags, changed under the instance lock,
 * record what is pending: setGuideline sets bit 0 and invalidateAll resets the flags to bit 1, and
 * each requests a rebind. executeBindings takes and clears the flags, derives the icon id and the
 * styled text from the current guideline, and applies both when either bit was set.
 */
package com.midalor.teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midalor.teacher.ui.signup.guideline.GuidelineItem;

public class ItemAssessmentGuidelineBindingImpl extends ItemAssessmentGuidelineBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemAssessmentGuidelineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the count of bound views, matching the array slots 0 to 2 read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAssessmentGuidelineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 16 is the binding id of the guideline variable
        if (16 == variableId) {
            // A value that is not a GuidelineItem fails this cast with ClassCastException.
            setGuideline((GuidelineItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGuideline(@Nullable GuidelineItem Guideline) {
        this.mGuideline = Guideline;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GuidelineItem guideline = mGuideline;
        // Html.fromHtml turns markup in the guideline text into styled spans, so tags render as
        // formatting rather than as literal characters; the call runs even when guideline is null.
        java.lang.CharSequence guidelineTextFromHtml = null;
        java.lang.String guidelineText = null;
        int guidelineIconResId = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // When guideline is null, the icon id stays 0 and the text stays null, and these
                // defaults are what the views receive.
                if (guideline != null) {
                    // read guideline.iconResId
                    guidelineIconResId = guideline.getIconResId();
                    // read guideline.text
                    guidelineText = guideline.getText();
                }


                // read Html.fromHtml(guideline.text)
                guidelineTextFromHtml = android.text.Html.fromHtml(guidelineText);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written together in the same pass, so a guideline change always
            // refreshes the icon and the text at once.
            com.midalor.util.BindingUtil.setImageResource(this.mboundView1, guidelineIconResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, guidelineTextFromHtml);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): guideline
        flag 1 (0x2L): null
    flag mapping end*/
}

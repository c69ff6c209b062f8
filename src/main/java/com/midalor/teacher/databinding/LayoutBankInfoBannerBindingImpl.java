/*
 * Binds a BannerItem to a banner layout, so that its progress text, its progress bar and the
 * visibility flags of two containers follow the item's completed flag and step counts. The
 * constructor collects the views into an eight-slot array and hands them to the superclass.
 * setBanner stores the item, sets a dirty bit and asks for a rebind. executeBindings later reads
 * and clears the dirty bits under the object lock and pushes derived values into the views. Bit
 * 0x1 marks a new banner and bit 0x2 a full invalidation, and either one triggers the same update.
 */
package com.midalor.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midalor.teacher.R;

public class LayoutBankInfoBannerBindingImpl extends LayoutBankInfoBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views looked up by id fill slots 4 to 7 of the bindings array; slots 0 to 3 are not
        // listed here and are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewTitle, 4);
        sViewsWithIds.put(R.id.imageViewBanner, 5);
        sViewsWithIds.put(R.id.textViewExplain, 6);
        sViewsWithIds.put(R.id.buttonFillForm, 7);
    }

    public LayoutBankInfoBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is the array size, the highest slot index 7 plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutBankInfoBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.frameLayoutProgress.setTag(null);
        this.layoutBankInfo.setTag(null);
        this.progressBar.setTag(null);
        this.textViewProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment suffices because 0x2 alone already passes the 0x3 mask in
                // executeBindings.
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
        // Id 2 is the same id setBanner reports through notifyPropertyChanged; any other id
        // returns false so the caller knows this layout has no such variable.
        if (2 == variableId) {
            setBanner((com.midalor.vm.TutorInboxViewModel.BannerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBanner(@Nullable com.midalor.vm.TutorInboxViewModel.BannerItem Banner) {
        this.mBanner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // Clearing inside the lock means a setBanner made during binding sets a fresh bit and
            // schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.midalor.vm.TutorInboxViewModel.BannerItem banner = mBanner;
        int bannerCompletedStepCount = 0;
        java.lang.String bannerProgressTextViewResourcesGetStringTextViewProgressResourcesGetStringStringConcatProgressBannerCompletedStepCountBannerTotalStepCount = null;
        boolean bannerCompleted = false;
        int bannerTotalStepCount = 0;
        boolean bannerProgressLayoutBooleanTrue = false;
        boolean bannerNotCompleted = false;
        boolean bannerCompletedEmptyInt1 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null banner every value keeps its default: counts 0 and completed false,
                // so the progress frame's flag is false, the bank-info layout's flag is true and
                // the bar shows 0 of 0.
                if (banner != null) {
                    // read banner.completed
                    bannerCompleted = banner.isCompleted();
                    // read banner.totalStepCount
                    bannerTotalStepCount = banner.getTotalStepCount();
                    // read banner.completedStepCount
                    bannerCompletedStepCount = banner.getCompletedStepCount();
                }
            // read !banner.completed
            bannerNotCompleted = !bannerCompleted;
            // read banner.completedStepCount == 0
            bannerCompletedEmptyInt1 = (bannerCompletedStepCount) == (0);
            // read textViewProgress.resources.getString(R.string.string_concat_progress, banner.completedStepCount, banner.totalStepCount)
            bannerProgressTextViewResourcesGetStringTextViewProgressResourcesGetStringStringConcatProgressBannerCompletedStepCountBannerTotalStepCount = textViewProgress.getResources().getString(R.string.string_concat_progress, bannerCompletedStepCount, bannerTotalStepCount);
            // read !banner.completedStepCount == 0
            bannerProgressLayoutBooleanTrue = !bannerCompletedEmptyInt1;
        }
        // Values are computed above and applied here under the same mask.
        if ((dirtyFlags & 0x3L) != 0) {

            com.midalor.util.ImageBindingAdapter.changeVisibility(this.frameLayoutProgress, bannerProgressLayoutBooleanTrue);
            com.midalor.util.ImageBindingAdapter.changeVisibility(this.layoutBankInfo, bannerNotCompleted);
            // Max goes first because ProgressBar clamps progress to its current max; reversed,
            // progress 2 against an old max of 0 would be stored as 0.
            this.progressBar.setMax(bannerTotalStepCount);
            this.progressBar.setProgress(bannerCompletedStepCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewProgress, bannerProgressTextViewResourcesGetStringTextViewProgressResourcesGetStringStringConcatProgressBannerCompletedStepCountBannerTotalStepCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): banner
        flag 1 (0x2L): null
    flag mapping end*/
}

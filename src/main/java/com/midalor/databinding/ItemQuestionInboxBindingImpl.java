/*
 * Fills the inbox row from the bound entity using dirty flags. setInbox stores the entity and sets
 * bit 0, and invalidateAll sets bit 1; each then asks for a rebind. executeBindings takes and
 * clears the flags under the object's lock, reads the title, subtitle and date from the entity,
 * and writes all three texts when either bit is set.
 */
package com.midalor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midalor.BR;
import com.midalor.R;
import com.midalor.data.local.inbox.BaseInboxEntity;

/**
 * This is the concrete binding for item_question_inbox. The constructor maps the tagged views and
 * calls invalidateAll, so the first pass runs even before any entity is bound.
 */
public class ItemQuestionInboxBindingImpl extends ItemQuestionInboxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // imageThumb has no expression, so it is found by id (slot 4); slots 1 to 3 carry binding
        // tags.
        sViewsWithIds.put(R.id.imageThumb, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemQuestionInboxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root at 0, the three tagged text views at 1 to 3 and imageThumb
        // at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemQuestionInboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false. Slot 2 is the subtitle, 1 the title and 3 the time.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings read, so the views carry no leftover tag.
        this.mboundView0.setTag(null);
        this.textSubtitle.setTag(null);
        this.textTitle.setTag(null);
        this.time.setTag(null);
        // Records this binding on the root so the row view can be mapped back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags rather than ORing them, so a pending bit 0 is replaced
                // by bit 1. The 0x3 mask in executeBindings still catches bit 1.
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
        if (BR.inbox == variableId) {
            setInbox((BaseInboxEntity) variable);
        }
        else {
            // Any other variable id gives false, telling the caller this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInbox(@Nullable BaseInboxEntity Inbox) {
        this.mInbox = Inbox;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags. A change made during a pass therefore leaves its bit for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.inbox);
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
            // Reading and clearing happen together, so only bits set after this point survive for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseInboxEntity inbox = mInbox;
        String inboxTitle = null;
        String inboxSubtitle = null;
        String inboxDateUpdated = null;

        // After construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the texts are written, as
        // null if no entity is bound yet. After setInbox the flags are 0x1, which the mask also
        // catches.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null entity leaves all three strings null, and they are still written to the
                // views below.
                if (inbox != null) {
                    // read inbox.title
                    inboxTitle = inbox.getTitle();
                    // read inbox.subtitle
                    inboxSubtitle = inbox.getSubtitle();
                    // read inbox.dateUpdated
                    inboxDateUpdated = inbox.getDateUpdated();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textSubtitle, inboxSubtitle);
            TextViewBindingAdapter.setText(this.textTitle, inboxTitle);
            TextViewBindingAdapter.setText(this.time, inboxDateUpdated);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inbox
        flag 1 (0x2L): null
    flag mapping end*/
}

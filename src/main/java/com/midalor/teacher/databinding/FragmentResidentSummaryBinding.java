/*
 * Gives typed access to the views of the fragment_resident_summary layout. inflate creates the
 * tree and hands it to bind, or a caller binds an existing tree directly. bind finds sixteen
 * required views in a fixed order and constructs the holder only if every one is present;
 * otherwise it throws with the name of the first missing id. Every slot here is a direct view
 * reference, with no nested binding.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.midalor.teacher.R;

public final class FragmentResidentSummaryBinding implements ViewBinding {
    public final MaterialButton buttonCta;
    public final ImageView imageViewSummary;
    public final LinearLayout layoutOne;
    public final CircularProgressIndicator progressIndicator;
    /**
     * Exposed only through getRoot. bind casts the incoming root to ConstraintLayout, so a layout
     * topped by another view type fails with a ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final TextView textViewDesc;
    public final TextView tvBonusCount;
    public final TextView tvBonusDetail;
    public final TextView tvChatCount;
    public final TextView tvChatDetail;
    public final TextView tvEarnCount;
    public final TextView tvEarnDetail;
    public final TextView tvGoalTitle;
    public final TextView tvLikeCount;
    public final TextView tvLikeDetail;
    public final TextView tvSessionCount;
    public final TextView tvSessionDetail;

    /**
     * Private and called only from bind after all sixteen lookups succeeded, so none of the fields
     * can be null.
     */
    private FragmentResidentSummaryBinding(ConstraintLayout rootView, MaterialButton buttonCta, ImageView imageViewSummary, LinearLayout layoutOne, CircularProgressIndicator progressIndicator, TextView textViewDesc, TextView tvBonusCount, TextView tvBonusDetail, TextView tvChatCount, TextView tvChatDetail, TextView tvEarnCount, TextView tvEarnDetail, TextView tvGoalTitle, TextView tvLikeCount, TextView tvLikeDetail, TextView tvSessionCount, TextView tvSessionDetail) {
        this.rootView = rootView;
        this.buttonCta = buttonCta;
        this.imageViewSummary = imageViewSummary;
        this.layoutOne = layoutOne;
        this.progressIndicator = progressIndicator;
        this.textViewDesc = textViewDesc;
        this.tvBonusCount = tvBonusCount;
        this.tvBonusDetail = tvBonusDetail;
        this.tvChatCount = tvChatCount;
        this.tvChatDetail = tvChatDetail;
        this.tvEarnCount = tvEarnCount;
        this.tvEarnDetail = tvEarnDetail;
        this.tvGoalTitle = tvGoalTitle;
        this.tvLikeCount = tvLikeCount;
        this.tvLikeDetail = tvLikeDetail;
        this.tvSessionCount = tvSessionCount;
        this.tvSessionDetail = tvSessionDetail;
    }

    /**
     * Returns the exact root passed to bind, the top of the tree all fields belong to.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates detached, with no parent and no attaching, so the caller is responsible for placing
     * getRoot.
     */
    public static FragmentResidentSummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentResidentSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A supplied parent only provides layout parameters,
        // and inflate returns the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_resident_summary, parent, false);
        // Attaching by hand happens before bind, so a bind failure leaves the view already inside
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches rootView's descendants; the nested ifs stop at the first null, and id
     * is updated before every lookup so the failure path knows which one missed.
     */
    public static FragmentResidentSummaryBinding bind(View rootView) {
        // The order runs from buttonCta to tvSessionDetail; when several ids are missing, only the
        // earliest in this order is reported.
        int id = R.id.buttonCta;
        MaterialButton buttonCta = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonCta != null) {
            id = R.id.imageViewSummary;
            ImageView imageViewSummary = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewSummary != null) {
                id = R.id.layoutOne;
                LinearLayout layoutOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (layoutOne != null) {
                    id = R.id.progressIndicator;
                    CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
                    if (progressIndicator != null) {
                        id = R.id.textViewDesc;
                        TextView textViewDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textViewDesc != null) {
                            id = R.id.tvBonusCount;
                            TextView tvBonusCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvBonusCount != null) {
                                id = R.id.tvBonusDetail;
                                TextView tvBonusDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvBonusDetail != null) {
                                    id = R.id.tvChatCount;
                                    TextView tvChatCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvChatCount != null) {
                                        id = R.id.tvChatDetail;
                                        TextView tvChatDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvChatDetail != null) {
                                            id = R.id.tvEarnCount;
                                            TextView tvEarnCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvEarnCount != null) {
                                                id = R.id.tvEarnDetail;
                                                TextView tvEarnDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvEarnDetail != null) {
                                                    id = R.id.tvGoalTitle;
                                                    TextView tvGoalTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvGoalTitle != null) {
                                                        id = R.id.tvLikeCount;
                                                        TextView tvLikeCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvLikeCount != null) {
                                                            id = R.id.tvLikeDetail;
                                                            TextView tvLikeDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvLikeDetail != null) {
                                                                id = R.id.tvSessionCount;
                                                                TextView tvSessionCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvSessionCount != null) {
                                                                    id = R.id.tvSessionDetail;
                                                                    TextView tvSessionDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvSessionDetail != null) {
                                                                        // Reached only when every lookup succeeded; the
                                                                        // arguments must follow the constructor's parameter
                                                                        // order, which starts with rootView.
                                                                        return new FragmentResidentSummaryBinding((ConstraintLayout) rootView, buttonCta, imageViewSummary, layoutOne, progressIndicator, textViewDesc, tvBonusCount, tvBonusDetail, tvChatCount, tvChatDetail, tvEarnCount, tvEarnDetail, tvGoalTitle, tvLikeCount, tvLikeDetail, tvSessionCount, tvSessionDetail);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is left at the first failing lookup. For example, if tvGoalTitle is absent, the
        // eleven lookups before it succeed, id holds R.id.tvGoalTitle, and getResourceName turns
        // that into a package:id/tvGoalTitle style name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no partly filled binding is ever returned, and the message names the
        // missing entry instead of a raw integer id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Turns the fragment_resident_search layout into an object holding typed references to its
 * required views, so callers reach them through fields instead of repeated lookups. A caller
 * either calls inflate, which builds the tree and passes it to bind, or passes an already inflated
 * tree straight to bind. bind resolves every id in a fixed order and builds the object only when
 * all of them resolve; otherwise it throws, naming the first missing id. One slot,
 * layoutEarnModule, holds a nested binding made from an included sub-layout rather than a plain
 * view.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.midalor.teacher.R;

public final class FragmentResidentSearchBinding implements ViewBinding {
    public final ConstraintLayout assign;
    public final TextView cancelButton;
    public final AppCompatImageView courseIcon;
    public final AppCompatImageView errorIcon;
    public final TextView errorText;
    public final TextView errorTitleText;
    public final MaterialButton homeScreenButton;
    public final LinearLayout layoutBottom;
    /**
     * This field is a binding object, not a view. bind builds it from the view found under
     * R.id.layoutEarnModule, so its own fields reach into that included sub-tree.
     */
    public final IncludeQaSearchEarnBinding layoutEarnModule;
    public final ConstraintLayout layoutNotFound;
    public final AppCompatImageView loadingImage;
    public final ConstraintLayout loadingLayout;
    /**
     * The top of the tree, exposed only through getRoot. bind casts the root it receives to
     * ConstraintLayout, so a root of another type fails with a ClassCastException before any
     * instance exists.
     */
    private final ConstraintLayout rootView;
    public final RecyclerView rvInstantInfo;
    public final AppCompatImageView sessionCloseImage;
    public final ConstraintLayout sessionCloseLayout;
    public final ConstraintLayout sessionCloseLoadingLayout;
    public final TextView sessionClosetitleText;
    public final TextView titleText;

    /**
     * Private, so instances come only from bind, which calls this only after every lookup returned
     * non-null; every field can therefore be used without a null check.
     */
    private FragmentResidentSearchBinding(ConstraintLayout rootView, ConstraintLayout assign, TextView cancelButton, AppCompatImageView courseIcon, AppCompatImageView errorIcon, TextView errorText, TextView errorTitleText, MaterialButton homeScreenButton, LinearLayout layoutBottom, IncludeQaSearchEarnBinding layoutEarnModule, ConstraintLayout layoutNotFound, AppCompatImageView loadingImage, ConstraintLayout loadingLayout, RecyclerView rvInstantInfo, AppCompatImageView sessionCloseImage, ConstraintLayout sessionCloseLayout, ConstraintLayout sessionCloseLoadingLayout, TextView sessionClosetitleText, TextView titleText) {
        this.rootView = rootView;
        this.assign = assign;
        this.cancelButton = cancelButton;
        this.courseIcon = courseIcon;
        this.errorIcon = errorIcon;
        this.errorText = errorText;
        this.errorTitleText = errorTitleText;
        this.homeScreenButton = homeScreenButton;
        this.layoutBottom = layoutBottom;
        this.layoutEarnModule = layoutEarnModule;
        this.layoutNotFound = layoutNotFound;
        this.loadingImage = loadingImage;
        this.loadingLayout = loadingLayout;
        this.rvInstantInfo = rvInstantInfo;
        this.sessionCloseImage = sessionCloseImage;
        this.sessionCloseLayout = sessionCloseLayout;
        this.sessionCloseLoadingLayout = sessionCloseLoadingLayout;
        this.sessionClosetitleText = sessionClosetitleText;
        this.titleText = titleText;
    }

    /**
     * Returns the same root object that bind received, so it is the top of the tree that every
     * field points into.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so nothing is added anywhere and the caller must attach getRoot
     * itself.
     */
    public static FragmentResidentSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentResidentSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes attachToRoot as false even when a parent is given. The parent then only supplies
        // layout parameters, and inflate returns the layout's own top view rather than the parent,
        // which is what bind needs.
        View root = inflater.inflate(R.layout.fragment_resident_search, parent, false);
        // The root is added to parent before bind runs, so if bind then throws, the view stays
        // added to parent with no binding returned.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView's descendants for each required id with ViewBindings.findChildViewById,
     * with one nested null check per id, so the first miss drops straight out of the whole chain.
     * The id variable is reassigned before each lookup, which lets the code after the chain report
     * exactly which view was absent.
     */
    public static FragmentResidentSearchBinding bind(View rootView) {
        int id = R.id.assign;
        ConstraintLayout assign = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (assign != null) {
            id = R.id.cancel_button;
            TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton != null) {
                id = R.id.course_icon;
                AppCompatImageView courseIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (courseIcon != null) {
                    id = R.id.errorIcon;
                    AppCompatImageView errorIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (errorIcon != null) {
                        id = R.id.errorText;
                        TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (errorText != null) {
                            id = R.id.errorTitleText;
                            TextView errorTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (errorTitleText != null) {
                                id = R.id.home_screen_button;
                                MaterialButton homeScreenButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                if (homeScreenButton != null) {
                                    id = R.id.layoutBottom;
                                    LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (layoutBottom != null) {
                                        id = R.id.layoutEarnModule;
                                        // Fetched as a plain View and wrapped on the next line, so
                                        // the nested binding is built before the remaining lookups
                                        // run; if a later id is missing, that nested binding is
                                        // discarded along with everything else.
                                        View layoutEarnModule = ViewBindings.findChildViewById(rootView, id);
                                        if (layoutEarnModule != null) {
                                            IncludeQaSearchEarnBinding binding_layoutEarnModule = IncludeQaSearchEarnBinding.bind(layoutEarnModule);
                                            id = R.id.layout_not_found;
                                            ConstraintLayout layoutNotFound = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (layoutNotFound != null) {
                                                id = R.id.loading_image;
                                                AppCompatImageView loadingImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (loadingImage != null) {
                                                    id = R.id.loading_layout;
                                                    ConstraintLayout loadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (loadingLayout != null) {
                                                        id = R.id.rvInstantInfo;
                                                        RecyclerView rvInstantInfo = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                        if (rvInstantInfo != null) {
                                                            id = R.id.session_close_image;
                                                            AppCompatImageView sessionCloseImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (sessionCloseImage != null) {
                                                                id = R.id.sessionCloseLayout;
                                                                ConstraintLayout sessionCloseLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (sessionCloseLayout != null) {
                                                                    id = R.id.session_close_loading_layout;
                                                                    ConstraintLayout sessionCloseLoadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (sessionCloseLoadingLayout != null) {
                                                                        id = R.id.sessionClosetitleText;
                                                                        TextView sessionClosetitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (sessionClosetitleText != null) {
                                                                            id = R.id.titleText;
                                                                            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (titleText != null) {
                                                                                // Reached only when all eighteen lookups succeeded.
                                                                                // The arguments must follow the constructor's
                                                                                // parameter order, which puts rootView first.
                                                                                return new FragmentResidentSearchBinding((ConstraintLayout) rootView, assign, cancelButton, courseIcon, errorIcon, errorText, errorTitleText, homeScreenButton, layoutBottom, binding_layoutEarnModule, layoutNotFound, loadingImage, loadingLayout, rvInstantInfo, sessionCloseImage, sessionCloseLayout, sessionCloseLoadingLayout, sessionClosetitleText, titleText);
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
            }
        }
        // id still holds the resource id of the lookup that returned null, because reassignment
        // stopped there. For example, if cancel_button is absent, assign is found, id becomes
        // R.id.cancel_button, and the check fails, so getResourceName yields a
        // package:id/cancel_button style name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means a caller never receives a partly filled
        // binding, and the message carries the entry name instead of the raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

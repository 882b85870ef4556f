/*
 * Wraps the views of the activity_doodle layout in one object, with a final field for each child
 * view, so callers can reach them without repeated lookups. Callers either inflate the layout
 * through inflate, which hands the new tree to bind, or call bind directly on an existing tree.
 * bind looks up fifteen children by id under the root and fails as soon as one is absent, so a
 * binding returned by bind holds no null view. getRoot returns the ConstraintLayout that bind
 * received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.doodle.DoodleIds;
import app.doodle.LayoutIds;

public final class ActivityDoodleBinding implements ViewBinding {

    /**
     * The same object bind received as rootView; it is only cast, not looked up.
     */
    public final ConstraintLayout root;
    public final FloatingActionButton fabSend;
    public final ImageView ivCrop;
    public final ImageView ivDelete;
    public final ImageView ivDraw;
    public final ImageView ivRedo;
    public final ImageView ivText;
    public final ImageView ivUndo;
    public final LinearLayout llDrawPalette;
    public final LinearLayout llMainPalette;
    public final LinearLayout llTextPalette;
    public final RecyclerView rvSelectedFiles;
    public final Toolbar toolbar;
    public final TextView tvDrawDone;
    public final TextView tvTextDone;
    public final ViewPager2 viewPager;

    /**
     * Public and unchecked: it stores whatever it is given, so only bind ensures that every field
     * is non-null.
     */
    public ActivityDoodleBinding(ConstraintLayout root, FloatingActionButton fabSend, ImageView ivCrop, ImageView ivDelete, ImageView ivDraw, ImageView ivRedo, ImageView ivText, ImageView ivUndo, LinearLayout llDrawPalette, LinearLayout llMainPalette, LinearLayout llTextPalette, RecyclerView rvSelectedFiles, Toolbar toolbar, TextView tvDrawDone, TextView tvTextDone, ViewPager2 viewPager) {
        this.root = root;
        this.fabSend = fabSend;
        this.ivCrop = ivCrop;
        this.ivDelete = ivDelete;
        this.ivDraw = ivDraw;
        this.ivRedo = ivRedo;
        this.ivText = ivText;
        this.ivUndo = ivUndo;
        this.llDrawPalette = llDrawPalette;
        this.llMainPalette = llMainPalette;
        this.llTextPalette = llTextPalette;
        this.rvSelectedFiles = rvSelectedFiles;
        this.toolbar = toolbar;
        this.tvDrawDone = tvDrawDone;
        this.tvTextDone = tvTextDone;
        this.viewPager = viewPager;
    }

    /**
     * Checks children in a fixed order, fabSend first and viewPager last, with each lookup nested
     * inside the previous null check so control drops to the error at the first miss. The id
     * variable is rewritten before every lookup, so it always holds the id that failed. If fabSend
     * and ivCrop are found but ivDelete is not, id equals DoodleIds.ivDelete when the exception is
     * built.
     */
    public static ActivityDoodleBinding bind(View rootView) {
        int id = DoodleIds.fabSend;
        // findViewById searches rootView and its descendants. The cast throws ClassCastException
        // if a view with this id has another type, and that exception never reaches the
        // missing-view error below.
        FloatingActionButton fabSend = (FloatingActionButton) rootView.findViewById(id);
        if (fabSend != null) {
            id = DoodleIds.ivCrop;
            ImageView ivCrop = (ImageView) rootView.findViewById(id);
            if (ivCrop != null) {
                id = DoodleIds.ivDelete;
                ImageView ivDelete = (ImageView) rootView.findViewById(id);
                if (ivDelete != null) {
                    id = DoodleIds.ivDraw;
                    ImageView ivDraw = (ImageView) rootView.findViewById(id);
                    if (ivDraw != null) {
                        id = DoodleIds.ivRedo;
                        ImageView ivRedo = (ImageView) rootView.findViewById(id);
                        if (ivRedo != null) {
                            id = DoodleIds.ivText;
                            ImageView ivText = (ImageView) rootView.findViewById(id);
                            if (ivText != null) {
                                id = DoodleIds.ivUndo;
                                ImageView ivUndo = (ImageView) rootView.findViewById(id);
                                if (ivUndo != null) {
                                    id = DoodleIds.llDrawPalette;
                                    LinearLayout llDrawPalette = (LinearLayout) rootView.findViewById(id);
                                    if (llDrawPalette != null) {
                                        id = DoodleIds.llMainPalette;
                                        LinearLayout llMainPalette = (LinearLayout) rootView.findViewById(id);
                                        if (llMainPalette != null) {
                                            id = DoodleIds.llTextPalette;
                                            LinearLayout llTextPalette = (LinearLayout) rootView.findViewById(id);
                                            if (llTextPalette != null) {
                                                id = DoodleIds.rvSelectedFiles;
                                                RecyclerView rvSelectedFiles = (RecyclerView) rootView.findViewById(id);
                                                if (rvSelectedFiles != null) {
                                                    id = DoodleIds.toolbar;
                                                    Toolbar toolbar = (Toolbar) rootView.findViewById(id);
                                                    if (toolbar != null) {
                                                        id = DoodleIds.tvDrawDone;
                                                        TextView tvDrawDone = (TextView) rootView.findViewById(id);
                                                        if (tvDrawDone != null) {
                                                            id = DoodleIds.tvTextDone;
                                                            TextView tvTextDone = (TextView) rootView.findViewById(id);
                                                            if (tvTextDone != null) {
                                                                id = DoodleIds.viewPager;
                                                                ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
                                                                if (viewPager != null) {
                                                                    // rootView must itself be a ConstraintLayout, or
                                                                    // this cast throws ClassCastException even after all
                                                                    // fifteen lookups have succeeded.
                                                                    return new ActivityDoodleBinding((ConstraintLayout) rootView, fabSend, ivCrop, ivDelete, ivDraw, ivRedo, ivText, ivUndo, llDrawPalette, llMainPalette, llTextPalette, rvSelectedFiles, toolbar, tvDrawDone, tvTextDone, viewPager);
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
        // Turns the failing numeric id back into its resource name for the message; this line is
        // reached only when some lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityDoodleBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the inflater has no parent from which to build layout parameters
        // for the root.
        return inflate(inflater, null, false);
    }

    public static ActivityDoodleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached; parent, when given, only supplies layout parameters.
        // Attaching is done by hand below, so bind sees the finished tree either way.
        View rootView = inflater.inflate(LayoutIds.activity_doodle, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true. The view is added before
            // bind runs, so if bind throws, the tree stays attached to parent.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

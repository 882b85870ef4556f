/*
 * Binds the fragment_doodle layout. inflate inflates it and calls bind, which finds five children
 * under the root ConstraintLayout in this order: canvas, etText, rvColors, seekBarRotator and
 * textSizeSeekBar. bind then either returns a binding holding them or throws, naming the first
 * missing id. Unlike the activity binding there is no one-argument inflate, so callers always pass
 * parent and attachToParent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xprep.library.doodling.views.DoodleEditText;
import com.xprep.library.doodling.views.DoodleView;
import com.xprep.library.doodling.views.SeekBarRotator;

import app.doodle.DoodleIds;
import app.doodle.LayoutIds;

public final class FragmentDoodleBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final DoodleView canvas;
    public final DoodleEditText etText;
    public final RecyclerView rvColors;
    public final SeekBarRotator seekBarRotator;
    public final SeekBar textSizeSeekBar;

    public FragmentDoodleBinding(ConstraintLayout root, DoodleView canvas, DoodleEditText etText, RecyclerView rvColors, SeekBarRotator seekBarRotator, SeekBar textSizeSeekBar) {
        this.root = root;
        this.canvas = canvas;
        this.etText = etText;
        this.rvColors = rvColors;
        this.seekBarRotator = seekBarRotator;
        this.textSizeSeekBar = textSizeSeekBar;
    }

    /**
     * Uses the same stop-at-first-miss scheme as ActivityDoodleBinding.bind. If canvas and etText
     * exist but rvColors does not, id holds DoodleIds.rvColors when the exception is built.
     */
    public static FragmentDoodleBinding bind(View rootView) {
        int id = DoodleIds.canvas;
        DoodleView canvas = (DoodleView) rootView.findViewById(id);
        if (canvas != null) {
            id = DoodleIds.etText;
            DoodleEditText etText = (DoodleEditText) rootView.findViewById(id);
            if (etText != null) {
                id = DoodleIds.rvColors;
                RecyclerView rvColors = (RecyclerView) rootView.findViewById(id);
                if (rvColors != null) {
                    id = DoodleIds.seekBarRotator;
                    SeekBarRotator seekBarRotator = (SeekBarRotator) rootView.findViewById(id);
                    if (seekBarRotator != null) {
                        id = DoodleIds.textSizeSeekBar;
                        SeekBar textSizeSeekBar = (SeekBar) rootView.findViewById(id);
                        if (textSizeSeekBar != null) {
                            // Throws ClassCastException if rootView is not a ConstraintLayout.
                            return new FragmentDoodleBinding((ConstraintLayout) rootView, canvas, etText, rvColors, seekBarRotator, textSizeSeekBar);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentDoodleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached even when attachToParent is true. In that case parent must be
        // non-null for addView, and bind runs after the add.
        View rootView = inflater.inflate(LayoutIds.fragment_doodle, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

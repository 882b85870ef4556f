/*
 * Wraps an inflated item_tag view for typed access. The cast in inflate throws if the layout's
 * root is not a TextView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import co.alicia.jiiut.R;

/** Typed references to the item_tag layout, a single filter chip whose root is the chip's text. */
public final class ItemTagBinding implements ViewBinding {

    public final TextView root;
    public final TextView tvTag;

    private ItemTagBinding(TextView root) {
        this.root = root;
        this.tvTag = root;
    }

    public static ItemTagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding the view afterwards keeps the returned root as the
        // TextView rather than the parent. Attaching needs a non-null parent.
        View rootView = inflater.inflate(R.layout.item_tag, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return new ItemTagBinding((TextView) rootView);
    }

    @Override
    public TextView getRoot() {
        return root;
    }
}

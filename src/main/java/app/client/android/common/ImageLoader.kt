package app.client.android.common

import android.net.Uri
import android.widget.ImageView
import co.alicia.jiiut.R

object ImageLoader {
    /** Shows the image at url (a file or content uri) in view, or the placeholder when there is none. */
    fun loadImage(view: ImageView, url: String?, name: String?) {
        // The description is set even when name is null, which clears it.
        view.contentDescription = name
        // An empty url is treated like null, so the placeholder shows.
        if (url.isNullOrEmpty()) view.setImageResource(R.drawable.avatar_placeholder)
        else view.setImageURI(Uri.parse(url))
    }
}

// Stand-in for PhotoView 2.x (com.github.chrisbanes:PhotoView), which no registry here serves.
// Written from the app's callers (GenericRecyclerAdapter(Kt), the layouts and their bindings),
// not from the library's source. The app uses it only as an ImageView (click listener, Glide
// target, visibility), so this is a plain AppCompatImageView without pinch-zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public PhotoView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }
}

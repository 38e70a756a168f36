package util

import android.content.res.Resources

/** This many density-independent pixels in pixels of the screen (the system's display density). */
fun Float.toPx(): Float = this * Resources.getSystem().displayMetrics.density

package unnamed;

import android.content.Context;
import android.media.MediaRecorder;

/** The API 31+ recorder, bound to a context. */
public final class MediaRecorderCompat {
    private MediaRecorderCompat() {}

    public static MediaRecorder create(Context context) {
        return new MediaRecorder(context);
    }
}

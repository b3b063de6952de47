package unnamed;

import android.net.Uri;

/** A font request: the font's URI and its font variation settings (may be empty or null). */
public final class FontRequestInfo {
    public final Uri uri;
    public final String variationSettings;

    public FontRequestInfo(Uri uri, String variationSettings) {
        this.uri = uri;
        this.variationSettings = variationSettings;
    }
}

package unnamed;

import android.graphics.fonts.Font;

/** Resolves the font a font request names from the system's own fonts. */
public abstract class FontResolverBase {
    /** The system font the request names, or null when the caller should use the provider font. */
    public abstract Font createSystemFont(FontRequestInfo request);
}

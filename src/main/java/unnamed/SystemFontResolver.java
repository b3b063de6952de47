/*
 * Turns a "systemfont" request URI into a platform Font for that system family, applying the
 * requested variation settings to a copy when present. It returns null whenever no usable system
 * font is found, including when the settings cannot be applied.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Objects;

public final class SystemFontResolver extends FontResolverBase {

    @Override
    public final Font createSystemFont(FontRequestInfo chain) {
        // A "systemfont" sémájú címben az authority a rendszer-betűcsalád neve.
        String family =
                Objects.equals(chain.uri.getScheme(), "systemfont") ? chain.uri.getAuthority() : null;
        if (family != null) {
            // A NORMAL-style typeface for the family is compared with the NORMAL default typeface
            // to tell whether the family exists.
            Typeface systemFamilyTypeface = Typeface.create(family, Typeface.NORMAL);
            Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
            // Ha a család nem létezik, a rendszer az alapértelmezettet adja vissza.
            if (systemFamilyTypeface != null && systemFamilyTypeface.equals(defaultTypeface)) {
                systemFamilyTypeface = null;
            }
            if (systemFamilyTypeface != null) {
                // Any typeface whose Font cannot be found also ends in null.
                Font defaultWeightFont =
                        TypefaceFonts.findFont(systemFamilyTypeface);
                if (defaultWeightFont != null) {
                    if (TextUtils.isEmpty(chain.variationSettings)) {
                        return defaultWeightFont;
                    } else {
                        try {
                            // Builds a new Font from the found one so the variation settings apply
                            // without changing the original.
                            return new Font.Builder(defaultWeightFont)
                                    .setFontVariationSettings(chain.variationSettings)
                                    .build();
                        } catch (IOException e) {
                            // After logging, execution falls through to return null.
                            Log.e(
                                    "TypefaceCompatApi31Impl",
                                    "Failed to clone Font instance. Fall back to provider"
                                            + " font.");
                        }
                    }
                }
            }
        }
        return null;
    }
}

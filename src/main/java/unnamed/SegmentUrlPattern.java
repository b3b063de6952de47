/*
 * The constructor splits a template once into literal runs and identifiers, each identifier with
 * its printf format, and build then fills the identifiers in with the given values, so literals
 * always holds one more entry than identifiers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A SegmentTemplate URL pattern: $RepresentationID$, $Number$, $Bandwidth$ and $Time$, the last
 * three with an optional width (%0Nd), and $$ for a literal dollar sign.
 */
public final class SegmentUrlPattern {
    private final List<String> literals = new ArrayList<>();
    private final List<String> identifiers = new ArrayList<>();
    private final List<String> formats = new ArrayList<>();

    public SegmentUrlPattern(String template) {
        StringBuilder literal = new StringBuilder();
        int i = 0;
        while (i < template.length()) {
            int open = template.indexOf('$', i);
            if (open == -1) {
                literal.append(template, i, template.length());
                break;
            }
            literal.append(template, i, open);
            // A lone $ with no closing $ rejects the whole template.
            int close = template.indexOf('$', open + 1);
            if (close == -1) {
                throw new IllegalArgumentException("Unclosed identifier in " + template);
            }
            String tag = template.substring(open + 1, close);
            // An empty tag comes from $$ and adds a literal dollar sign without starting a new
            // identifier.
            if (tag.isEmpty()) {
                literal.append('$');
            } else {
                // A tag such as Number%05d splits into the identifier Number and the format %05d;
                // without a percent sign the format is plain %d.
                int percent = tag.indexOf('%');
                String id = percent == -1 ? tag : tag.substring(0, percent);
                if (!id.equals("RepresentationID") && !id.equals("Number")
                        && !id.equals("Bandwidth") && !id.equals("Time")) {
                    throw new IllegalArgumentException("Unknown identifier $" + tag + "$");
                }
                literals.add(literal.toString());
                literal.setLength(0);
                identifiers.add(id);
                formats.add(percent == -1 ? "%d" : tag.substring(percent));
            }
            i = close + 1;
        }
        // The trailing literal, possibly empty, closes the list, so build can append
        // literals.get(i + 1) after each identifier.
        literals.add(literal.toString());
    }

    public String build(String representationId, long number, int bandwidth, long time) {
        StringBuilder url = new StringBuilder(literals.get(0));
        for (int i = 0; i < identifiers.size(); i++) {
            String id = identifiers.get(i);
            if (id.equals("RepresentationID")) {
                url.append(representationId);
            } else {
                // Example: the template seg-$Number%05d$.m4s with number 42 yields seg-00042.m4s;
                // RepresentationID is appended as given, without any format.
                long value = id.equals("Number") ? number : id.equals("Bandwidth") ? bandwidth : time;
                url.append(String.format(Locale.US, formats.get(i), value));
            }
            url.append(literals.get(i + 1));
        }
        return url.toString();
    }
}

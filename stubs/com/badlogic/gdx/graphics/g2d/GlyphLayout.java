// Stand-in for libGDX's GlyphLayout (measures text from the font's glyph advances; b_3 = width).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import java.util.ArrayList;
import java.util.List;

public class GlyphLayout {
    /** width */
    public float b_3;
    public float height;
    /** The laid-out text, lines joined by '\n'. */
    public String text = "";

    public void setText(BitmapFont font, CharSequence str) {
        a(font, str, 0, str.length(), font.a(), 0, 8, false, null);
    }

    /** setText */
    public void a(BitmapFont font, CharSequence str) {
        setText(font, str);
    }

    /** setText: with truncate set, a line wider than targetWidth is cut and ends in truncate; else wrap breaks lines. */
    public void a(BitmapFont font, CharSequence str, int start, int end, Color color, float targetWidth, int halign,
                  boolean wrap, String truncate) {
        BitmapFont.a data = font.j();
        List<String> lines = new ArrayList<>();
        for (String line : str.subSequence(start, end).toString().split("\n", -1)) {
            if (truncate != null) lines.add(truncate(data, line, targetWidth, truncate));
            else if (wrap) wrap(data, line, targetWidth, lines);
            else lines.add(line);
        }
        b_3 = 0;
        for (String line : lines) b_3 = Math.max(b_3, width(data, line));
        height = data.i + (lines.size() - 1) * data.lineHeight;
        text = String.join("\n", lines);
    }

    private static float width(BitmapFont.a data, CharSequence text) {
        float width = 0;
        for (int n = 0; n < text.length(); n++) width += data.advance(text.charAt(n));
        return width;
    }

    private static String truncate(BitmapFont.a data, String line, float targetWidth, String truncate) {
        if (width(data, line) <= targetWidth) return line;
        float room = targetWidth - width(data, truncate);
        int end = line.length();
        while (end > 0 && width(data, line.substring(0, end)) > room) end--;
        return line.substring(0, end) + truncate;
    }

    private static void wrap(BitmapFont.a data, String line, float targetWidth, List<String> lines) {
        while (line.length() > 1 && width(data, line) > targetWidth) {
            int over = 0;
            for (float width = 0; over < line.length(); over++) {
                width += data.advance(line.charAt(over));
                if (width > targetWidth) break;
            }
            int cut = -1;
            boolean space = false;
            for (int n = over; n > 0 && cut == -1; n--) {
                if (line.charAt(n) == ' ') {
                    cut = n;
                    space = true;
                } else if (isBreakChar(data, line.charAt(n - 1))) {
                    cut = n;
                }
            }
            if (cut == -1) cut = Math.max(1, over);
            lines.add(line.substring(0, cut));
            line = line.substring(space ? cut + 1 : cut);
        }
        lines.add(line);
    }

    private static boolean isBreakChar(BitmapFont.a data, char ch) {
        if (data.v != null) for (char breakChar : data.v) if (breakChar == ch) return true;
        return false;
    }
}

// Stand-in for libGDX's BitmapFont (metrics and glyph advances from a BMFont text .fnt; draws nothing).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.l;
import com.badlogic.gdx.utils.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BitmapFont {
    private final a data;
    private final Array<m> regions;
    private final Color color = new Color(1, 1, 1, 1);
    private final BitmapFontCache cache = new BitmapFontCache(this);

    /** With null or empty regions, each page image the data names is loaded as a Texture. */
    public BitmapFont(a data, Array<m> regions, boolean integer) {
        this.data = data;
        boolean load = regions == null || regions.b == 0;
        int count = load ? data.imagePaths.length : regions.b;
        this.regions = new Array<>(true, count, m.class);
        for (int n = 0; n < count; n++) {
            this.regions.a(load ? new m(new l(new com.badlogic.gdx.c.a(data.imagePaths[n]))) : regions.a(n));
        }
    }

    /** getScaleX */
    public float b() {
        return data.scaleX;
    }

    /** getScaleY */
    public float d() {
        return data.scaleY;
    }

    /** getCapHeight */
    public float f() {
        return data.i;
    }

    /** getDescent */
    public float g() {
        return data.descent;
    }

    /** getData */
    public a j() {
        return data;
    }

    /** newFontCache */
    public BitmapFontCache k() {
        return new BitmapFontCache(this);
    }

    /** getColor */
    public Color a() {
        return color;
    }

    /** getRegions (items sized exactly to the page count) */
    public Array<m> e() {
        return regions;
    }

    public void setColor(Color color) {
        this.color.a(color);
    }

    public void setColor(float r, float g, float b, float a) {
        color.set(r, g, b, a);
    }

    public void a(Color color) {
        setColor(color);
    }

    public void a(float r, float g, float b, float a) {
        setColor(r, g, b, a);
    }

    public GlyphLayout draw(Batch batch, CharSequence str, float x, float y) {
        cache.b();
        GlyphLayout layout = cache.a(str, x, y);
        cache.draw(batch);
        return layout;
    }

    /** draw(Batch, GlyphLayout, x, y) */
    public void a(Batch batch, GlyphLayout layout, float x, float y) {
        cache.b();
        cache.b(layout, x, y);
        cache.draw(batch);
    }

    /** Stand-in for BitmapFontData: reads info/common/page/char lines of a BMFont text file. */
    public static class a {
        private static final Pattern PAIR = Pattern.compile("(\\w+)=(\"([^\"]*)\"|\\S+)");

        /** capHeight, scaled */
        public float i;
        /** markupEnabled */
        public boolean p;
        /** breakChars */
        public char[] v;
        public float lineHeight, descent, scaleX = 1, scaleY = 1;
        public final String[] imagePaths;
        private final float rawLineHeight, rawCapHeight, rawDescent;
        private final HashMap<Integer, Float> advances = new HashMap<>();

        public a(com.badlogic.gdx.c.a fontFile, boolean flip) {
            Float lineHeight = null, base = null, capHeight = null;
            ArrayList<String> pages = new ArrayList<>();
            for (String line : fontFile.readString().split("\r?\n")) {
                String tag = line.trim().split("\\s+", 2)[0];
                HashMap<String, String> values = new HashMap<>();
                for (Matcher pair = PAIR.matcher(line); pair.find(); ) {
                    values.put(pair.group(1), pair.group(3) != null ? pair.group(3) : pair.group(2));
                }
                try {
                    if (tag.equals("common")) {
                        lineHeight = Float.parseFloat(values.get("lineHeight"));
                        base = Float.parseFloat(values.get("base"));
                    } else if (tag.equals("page")) {
                        int id = Integer.parseInt(values.get("id"));
                        while (pages.size() <= id) pages.add(null);
                        pages.set(id, fontFile.a().a(values.get("file")).path());
                    } else if (tag.equals("char")) {
                        int id = Integer.parseInt(values.get("id"));
                        advances.put(id, Float.parseFloat(values.get("xadvance")));
                        float height = Float.parseFloat(values.get("height"));
                        if (id >= 'A' && id <= 'Z' && (capHeight == null || height > capHeight)) capHeight = height;
                    }
                } catch (RuntimeException ex) {
                    throw new com.badlogic.gdx.utils.i("Invalid font file: " + fontFile + ": " + line, ex);
                }
            }
            if (lineHeight == null) throw new com.badlogic.gdx.utils.i("Invalid font file, no common line: " + fontFile);
            if (pages.contains(null)) throw new com.badlogic.gdx.utils.i("Invalid font file, a page is missing: " + fontFile);
            imagePaths = pages.toArray(new String[0]);
            rawLineHeight = lineHeight;
            rawCapHeight = capHeight != null ? capHeight : base;
            rawDescent = base - lineHeight;
            a(1, 1);
        }

        /** setScale */
        public void a(float scaleXY) {
            a(scaleXY, scaleXY);
        }

        /** setScale */
        public void a(float scaleX, float scaleY) {
            if (scaleX == 0 || scaleY == 0) throw new IllegalArgumentException("Scale cannot be 0.");
            this.scaleX = scaleX;
            this.scaleY = scaleY;
            i = rawCapHeight * scaleY;
            lineHeight = rawLineHeight * scaleY;
            descent = rawDescent * scaleY;
        }

        /** The scaled advance of a character; 0 when the font has no glyph for it. */
        public float advance(char ch) {
            Float advance = advances.get((int) ch);
            return advance == null ? 0 : advance * scaleX;
        }
    }
}

package com.fendevik.ru.spelling.assets;

import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ac;
import com.badlogic.gdx.utils.l;
import com.badlogic.gdx.utils.n;

public class GameSkin extends Skin {

    public GameSkin(com.badlogic.gdx.c.a skinFile) {
        super(skinFile);
    }

    /**
     * Переопределяем создание json, чтобы задать свой сериализатор для шрифтов.
     */
    @Override
    protected l b(final com.badlogic.gdx.c.a skinFile) {
        // Keeps the base parser and replaces only the BitmapFont reader, so every other skin type
        // loads as before.
        l json = super.b(skinFile);
        final Skin skin = this; // для передачи текущего объекта Skin во внутренний классс
        json.a(BitmapFont.class, new l.b() {
            public com.badlogic.gdx.graphics.g2d.c readFont (l json, n jsonData, Class type) {
                String path = json.a("file", String.class, jsonData);
                // -1 means the skin gives no scaledSize, and the font is left unscaled.
                int scaledSize = json.a("scaledSize", int.class, -1, jsonData);
                Boolean flip = json.a("flip", Boolean.class, false, jsonData);
                Boolean markupEnabled = json.a("markupEnabled", Boolean.class, false, jsonData);
                float distanceFieldSmoothing = json.a("distanceFieldSmoothing", float.class, 0f, jsonData);
                // Zero is the default and means no distance-field smoothing. Negative values are
                // rejected.
                if (distanceFieldSmoothing < 0)
                    throw new IllegalArgumentException("distanceFieldSmoothing cannot be < 0.");

                // The font path is resolved against the skin file's folder first, then through
                // g.e.b(path). If it is missing in both places, loading throws.
                com.badlogic.gdx.c.a fontFile = skinFile.a().a(path);
                if (!fontFile.d()) fontFile = g.e.b(path);
                if (!fontFile.d()) throw new ac("Font file not found: " + fontFile);

                // Use a region with the same name as the font, else use a PNG file in the same directory as the FNT file.
                String regionName = fontFile.k();
                try {
                    com.badlogic.gdx.graphics.g2d.c font;
                    // Lookup order: all regions named after the font file, then a single region
                    // with that name, then a PNG next to the font file, then the font file alone.
                    Array<m> regions = ((Skin)skin).c(regionName);
                    if (regions != null) {
                        font = new com.badlogic.gdx.graphics.g2d.c(new BitmapFont.a(fontFile, flip), regions, true);
                    }  else {
                        m region = ((Skin)skin).b(regionName, m.class);
                        if (region != null)
                            font = new com.badlogic.gdx.graphics.g2d.c(fontFile, region, flip);
                        else {
                            com.badlogic.gdx.c.a imageFile = fontFile.a().a(regionName + ".png");
                            if (imageFile.d())
                                font = new com.badlogic.gdx.graphics.g2d.c(fontFile, imageFile, flip);
                            else
                                font = new com.badlogic.gdx.graphics.g2d.c(fontFile, flip);
                        }
                    }
                    font.j().p = markupEnabled;

                    // Scaled size is the desired cap height to scale the font to.
                    if (scaledSize != -1) font.j().a(scaledSize / font.f());

                    // Без distance field сглаживания ставим текстурам шрифта фильтр Nearest.
                    if (distanceFieldSmoothing == 0) {
                        // Nearest filtering keeps glyph edges sharp when no distance field is
                        // used.
                        m[] regs = (m[]) font.e().items;
                        for (int n = 0, nn = regs.length; n < nn; n++) {
                            regs[n].k().a(com.badlogic.gdx.graphics.l.a.Nearest, com.badlogic.gdx.graphics.l.a.Nearest);
                        }
                    }
                    font.a(distanceFieldSmoothing);

                    return font;
                } catch (RuntimeException ex) {
                    // Any runtime failure is rethrown with the font file named and the cause kept.
                    throw new ac("Error loading bitmap font: " + fontFile, ex);
                }
            }

            @Override
            public Object b(l json, n jsonData, Class type) {
                return readFont(json, jsonData, type);
            }
        });
        return json;
    }

    public com.badlogic.gdx.graphics.g2d.c getFont(String fontName){
        // The cast holds because fonts in this skin are built by the reader above as
        // com.badlogic.gdx.graphics.g2d.c.
        return (com.badlogic.gdx.graphics.g2d.c) a(fontName, BitmapFont.class);
    }
}

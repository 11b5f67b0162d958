package com.fendevik.ru.spelling.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.DistanceFieldFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.SerializationException;

public class GameSkin extends Skin {

    public GameSkin(FileHandle skinFile) {
        super(skinFile);
    }

    /**
     * Переопределяем создание json, чтобы задать свой сериализатор для шрифтов.
     */
    @Override
    protected Json getJsonLoader(final FileHandle skinFile) {
        // Keeps the base parser and replaces only the BitmapFont reader, so every other skin type
        // loads as before.
        Json json = super.getJsonLoader(skinFile);
        final Skin skin = this; // для передачи текущего объекта Skin во внутренний классс
        json.setSerializer(BitmapFont.class, new Json.ReadOnlySerializer() {
            public DistanceFieldFont readFont (Json json, JsonValue jsonData, Class type) {
                String path = json.readValue("file", String.class, jsonData);
                // -1 means the skin gives no scaledSize, and the font is left unscaled.
                int scaledSize = json.readValue("scaledSize", int.class, -1, jsonData);
                Boolean flip = json.readValue("flip", Boolean.class, false, jsonData);
                Boolean markupEnabled = json.readValue("markupEnabled", Boolean.class, false, jsonData);
                float distanceFieldSmoothing = json.readValue("distanceFieldSmoothing", float.class, 0f, jsonData);
                // Zero is the default and means no distance-field smoothing. Negative values are
                // rejected.
                if (distanceFieldSmoothing < 0)
                    throw new IllegalArgumentException("distanceFieldSmoothing cannot be < 0.");

                // The font path is resolved against the skin file's folder first, then through
                // Gdx.files.internal(path). If it is missing in both places, loading throws.
                FileHandle fontFile = skinFile.parent().child(path);
                if (!fontFile.exists()) fontFile = Gdx.files.internal(path);
                if (!fontFile.exists()) throw new SerializationException("Font file not found: " + fontFile);

                // Use a region with the same name as the font, else use a PNG file in the same directory as the FNT file.
                String regionName = fontFile.nameWithoutExtension();
                try {
                    DistanceFieldFont font;
                    // Lookup order: all regions named after the font file, then a single region
                    // with that name, then a PNG next to the font file, then the font file alone.
                    Array<TextureRegion> regions = skin.getRegions(regionName);
                    if (regions != null) {
                        font = new DistanceFieldFont(new BitmapFont.BitmapFontData(fontFile, flip), regions, true);
                    }  else {
                        TextureRegion region = skin.optional(regionName, TextureRegion.class);
                        if (region != null)
                            font = new DistanceFieldFont(fontFile, region, flip);
                        else {
                            FileHandle imageFile = fontFile.parent().child(regionName + ".png");
                            if (imageFile.exists())
                                font = new DistanceFieldFont(fontFile, imageFile, flip);
                            else
                                font = new DistanceFieldFont(fontFile, flip);
                        }
                    }
                    font.getData().markupEnabled = markupEnabled;

                    // Scaled size is the desired cap height to scale the font to.
                    if (scaledSize != -1) font.getData().setScale(scaledSize / font.getCapHeight());

                    // Без distance field сглаживания ставим текстурам шрифта фильтр Nearest.
                    if (distanceFieldSmoothing == 0) {
                        // Nearest filtering keeps glyph edges sharp when no distance field is
                        // used.
                        TextureRegion[] regs = font.getRegions().items;
                        for (int n = 0, nn = regs.length; n < nn; n++) {
                            regs[n].getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
                        }
                    }
                    font.setDistanceFieldSmoothing(distanceFieldSmoothing);

                    return font;
                } catch (RuntimeException ex) {
                    // Any runtime failure is rethrown with the font file named and the cause kept.
                    throw new SerializationException("Error loading bitmap font: " + fontFile, ex);
                }
            }

            @Override
            public Object read(Json json, JsonValue jsonData, Class type) {
                return readFont(json, jsonData, type);
            }
        });
        return json;
    }

    public DistanceFieldFont getFont(String fontName){
        // The cast holds because fonts in this skin are built by the reader above as
        // DistanceFieldFont.
        return (DistanceFieldFont) get(fontName, BitmapFont.class);
    }
}

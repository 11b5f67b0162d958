package com.fendevik.ru.spelling.assets;

import com.badlogic.gdx.c.a;
import com.badlogic.gdx.utils.ac;
import com.fendevik.ru.spelling.GameTest;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.*;

public class GameSkinTest extends GameTest {

    @Test
    public void fontReaderScalesAndRejectsBadFonts() throws Exception {
        start();
        assertEquals(40f, skin("{\"file\": \"skins/roboto.fnt\", \"scaledSize\": 40}").getFont("font").f(), 0.01f);

        try {
            skin("{\"file\": \"missing.fnt\"}");
            fail("a missing font file loads");
        } catch (ac expected) {
            assertTrue(expected.getMessage().contains("Font file not found"));
        }
        try {
            skin("{\"file\": \"skins/roboto.fnt\", \"distanceFieldSmoothing\": -1}");
            fail("a negative smoothing loads");
        } catch (ac expected) {
            assertTrue(expected.getMessage().contains("distanceFieldSmoothing cannot be < 0."));
        }
    }

    private GameSkin skin(String font) throws Exception {
        File json = prefs.newFile();
        Files.writeString(json.toPath(), "{\"com.badlogic.gdx.graphics.g2d.BitmapFont\": {\"font\": " + font + "}}");
        return new GameSkin(new a(json.getPath()));
    }
}

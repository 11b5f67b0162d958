/*
 * Loads small skins written on the fly to check the skin's font reader. A scaledSize sets the cap
 * height, and a missing font file or a negative distanceFieldSmoothing is refused with a
 * SerializationException.
 */
package com.fendevik.ru.spelling.assets;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.SerializationException;
import com.fendevik.ru.spelling.GameTest;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.*;

public class GameSkinTest extends GameTest {

    @Test
    public void fontReaderScalesAndRejectsBadFonts() throws Exception {
        start();
        // scaledSize 40 must give a cap height of 40, within 0.01.
        assertEquals(40f, skin("{\"file\": \"skins/roboto.fnt\", \"scaledSize\": 40}").getFont("font").getCapHeight(), 0.01f);

        try {
            skin("{\"file\": \"missing.fnt\"}");
            fail("a missing font file loads");
        } catch (SerializationException expected) {
            assertTrue(messages(expected).contains("Font file not found"));
        }
        try {
            skin("{\"file\": \"skins/roboto.fnt\", \"distanceFieldSmoothing\": -1}");
            fail("a negative smoothing loads");
        } catch (SerializationException expected) {
            assertTrue(messages(expected).contains("distanceFieldSmoothing cannot be < 0."));
        }
    }

    /** The skin reader wraps what the font reader throws, so the message stands in a cause. */
    private static String messages(Throwable ex) {
        // Joins each message down the cause chain, one per line, and stops when the cause is null.
        return ex == null ? "" : ex.getMessage() + "\n" + messages(ex.getCause());
    }

    private GameSkin skin(String font) throws Exception {
        // The rule's temporary folder doubles as scratch space, so each test's files vanish with
        // it.
        File json = prefs.newFile();
        Files.writeString(json.toPath(), "{\"com.badlogic.gdx.graphics.g2d.BitmapFont\": {\"font\": " + font + "}}");
        return new GameSkin(new FileHandle(json));
    }
}

/*
 * Checks that AssetLoader.finishLoading turns a failed load into a GdxRuntimeException whose
 * message names the asset.
 */
package com.fendevik.ru.spelling.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.fendevik.ru.spelling.GameTest;
import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.*;

public class AssetLoaderTest extends GameTest {

    @Test
    public void missingAssetStopsLoadingWithAnError() throws Exception {
        start();
        AssetLoader loader = new AssetLoader(1);
        // The private manager is reached by reflection to queue a file that does not exist.
        Field manager = AssetLoader.class.getDeclaredField("manager");
        manager.setAccessible(true);
        ((AssetManager) manager.get(loader)).load("img/missing.png", Texture.class, null);
        try {
            loader.finishLoading();
            fail("a missing asset loads");
        } catch (GdxRuntimeException expected) {
            assertTrue(expected.getMessage().contains("---ОШИБКА ЗАГРУЗКИ--- asset img/missing.png"));
        }
    }
}

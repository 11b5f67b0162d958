package com.fendevik.ru.spelling.assets;

import com.badlogic.gdx.a.e;
import com.badlogic.gdx.graphics.l;
import com.badlogic.gdx.utils.i;
import com.fendevik.ru.spelling.GameTest;
import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.*;

public class AssetLoaderTest extends GameTest {

    @Test
    public void missingAssetStopsLoadingWithAnError() throws Exception {
        start();
        AssetLoader loader = new AssetLoader(1);
        Field manager = AssetLoader.class.getDeclaredField("manager");
        manager.setAccessible(true);
        ((e) manager.get(loader)).a("img/missing.png", l.class, null);
        try {
            loader.finishLoading2();
            fail("a missing asset loads");
        } catch (i expected) {
            assertTrue(expected.getMessage().contains("---ОШИБКА ЗАГРУЗКИ--- asset img/missing.png"));
        }
    }
}

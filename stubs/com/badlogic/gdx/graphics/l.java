// Stand-in for libGDX's Texture (checks its file and reads the image size; nothing is uploaded).
package com.badlogic.gdx.graphics;

import java.io.InputStream;
import java.util.Iterator;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class l implements com.badlogic.gdx.utils.f {
    /** TextureFilter */
    public enum a {
        Nearest, Linear
    }

    private static com.badlogic.gdx.a.e assetManager;

    private final int width, height;
    private a minFilter = a.Nearest, magFilter = a.Nearest;

    public l(com.badlogic.gdx.c.a file) {
        if (!file.d()) throw new com.badlogic.gdx.utils.i("File not found: " + file);
        try (InputStream in = file.read(); ImageInputStream image = ImageIO.createImageInputStream(in)) {
            Iterator<ImageReader> readers = image == null ? null : ImageIO.getImageReaders(image);
            if (readers == null || !readers.hasNext()) throw new com.badlogic.gdx.utils.i("Not an image: " + file);
            ImageReader reader = readers.next();
            try {
                reader.setInput(image);
                width = reader.getWidth(0);
                height = reader.getHeight(0);
            } finally {
                reader.dispose();
            }
        } catch (java.io.IOException ex) {
            throw new com.badlogic.gdx.utils.i("Couldn't load texture: " + file, ex);
        }
    }

    /** setAssetManager */
    public static void a(com.badlogic.gdx.a.e manager) {
        assetManager = manager;
    }

    /** setFilter */
    public void a(a minFilter, a magFilter) {
        this.minFilter = minFilter;
        this.magFilter = magFilter;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** dispose */
    @Override
    public void c() {
    }
}

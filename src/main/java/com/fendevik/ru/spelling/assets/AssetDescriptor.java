/*
 * Enum of loadable assets. Each constant carries the group it is queued with, its internal path,
 * its asset class and optional loader parameters, and AssetLoader.loadGroup passes all of these to
 * the AssetManager. The three-argument constructor leaves parameters null, so the manager's
 * default loader settings apply.
 */
package com.fendevik.ru.spelling.assets;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;

public enum AssetDescriptor {

    LOGO(AssetGroup.LOADING, "img/logo.png", Texture.class),

    UKULELE(AssetGroup.BASE, "audio/Claps and Ukulele.wav", Music.class);

    private AssetGroup group;
    private String path;
    private Class type;
    private AssetLoaderParameters parameters;

    AssetDescriptor(AssetGroup group, String path, Class type) {
        this(group, path, type, null);
    }

    AssetDescriptor(AssetGroup group, String path, Class type, AssetLoaderParameters parameters) {
        this.group = group;
        this.path = path;
        this.type = type;
        this.parameters = parameters;
    }

    /**
     * GETTERS
     */
    public AssetGroup getGroup() {
        return group;
    }

    public String getPath() {
        return path;
    }

    public Class getType() {
        return type;
    }

    public AssetLoaderParameters getParameters() {
        return parameters;
    }
}

// Stand-in for libGDX's AssetDescriptor (file name and type of an asset).
package com.badlogic.gdx.a;

public class a_2 {
    public final String fileName;
    public final Class<?> type;

    public a_2(String fileName, Class<?> type) {
        this.fileName = fileName;
        this.type = type;
    }

    @Override
    public String toString() {
        return fileName + ", " + type.getName();
    }
}

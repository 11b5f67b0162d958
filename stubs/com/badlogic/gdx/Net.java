// Stand-in for libGDX's Net: a(uri) openURI logs that there is no browser and keeps the URI.
package com.badlogic.gdx;

import java.util.ArrayList;
import java.util.List;

public class Net {
    private final List<String> opened = new ArrayList<>();

    public void a(String uri) {
        Gdx.app.a("Net", "no browser here, not opening " + uri);
        opened.add(uri);
    }

    public List<String> getOpened() {
        return opened;
    }
}

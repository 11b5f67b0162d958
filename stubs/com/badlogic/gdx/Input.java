// Stand-in for libGDX's Input: a(l) setInputProcessor, a(boolean) setCatchBackKey.
package com.badlogic.gdx;

public class Input {
    private l processor;

    public void a(l processor) {
        this.processor = processor;
    }

    public void a(boolean catchBackKey) {
    }

    public l getInputProcessor() {
        return processor;
    }
}

// Stand-in for libGDX's Window (a Table with a title table holding the title label).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Window extends Table {
    private final Label titleLabel;
    private final Table titleTable = new Table();
    private boolean resizable, movable = true;

    public Window(String title, Skin skin, String styleName) {
        super(skin);
        WindowStyle style = skin.a(styleName, WindowStyle.class);
        a(Touchable.enabled);
        a(style.background);
        titleLabel = new Label(title, new Label.LabelStyle(style.titleFont, style.titleFontColor));
        titleTable.e(titleLabel);
        c(titleTable);
    }

    /** getTitleLabel */
    public Label ak() {
        return titleLabel;
    }

    /** getTitleTable */
    public Table Y() {
        return titleTable;
    }

    /** setResizable */
    public void h(boolean resizable) {
        this.resizable = resizable;
    }

    /** setMovable */
    public void d(boolean movable) {
        this.movable = movable;
    }

    public static class WindowStyle {
        public Drawable background, stageBackground;
        public BitmapFont titleFont;
        public Color titleFontColor;
    }
}

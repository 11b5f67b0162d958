package com.fendevik.ru.spelling.widgets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Array;

/**
 * A popup list of strings. It starts hidden and untouchable, and any tap on it selects a row and
 * then hides it.
 */
public class Menu extends Widget {
    private BitmapFontCache cache;
    private final Array<String> items = new Array<String>();
    private MenuStyle style;
    /**
     * Sizes are in units of 48: rows are 144 tall, width grows in steps of 168, padding is 24, the
     * text inset is 60 and text is indented 48.
     */
    private final float itemHeight = 48 * 3;
    private final float minWidth = 48 * 3.5f;
    private final float paddingTop = 48 * 0.5f;
    private final float textInset = 48 * 1.25f;
    private final float itemOffset = 48;
    private final float lineScale = 1.6f;
    private float titleOffset;

    private float contentHeight;
    private float contentWidth;

    private InputListener outsideListener;
    private final Vector2 tmpPos = new Vector2();

    private String selected = "";

    private final ApplicationBar appBar;

    public Menu (MenuStyle style, ApplicationBar appBar) {
        this.appBar = appBar;

        init();
        setStyle(style);
        c(Q(), R());
    }

    private void init () {
        setTouchable(Touchable.disabled);
        a(false);
        a(Actions.a(0f));

        // The listener records the row under the tap, then hides the menu, so a tap both picks an
        // item and closes the menu.
        a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                selectAtY(y);

                event.c();
                hide();
                return false;
            }
        });

        // Targets for which b() returns true are left alone; every other touch it receives hides
        // the menu.
        outsideListener = new InputListener(){
            @Override
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                Actor target = event.e();
                if (Menu.this.b(target)) return false;
                event.c();
                hide();
                return false;
            }
        };
    }

    private void selectAtY(float y) {
        if (items.b == 0) return;

        float height = p();
        float contentPadding = 48;

        // Rows are counted from the top. With 3 items the height is 480, and y = 400 gives (480 -
        // 48 - 376) / 144 = 0.39, which is row 0. The result is clamped to 0 .. size - 1.
        int index = MathUtils.clamp((int) ((height - contentPadding - (y - paddingTop)) / itemHeight), 0, items.b - 1);
        selected = items.a(index);

        Gdx.a.a("Menu", "выбран пункт " + selected);
    }

    @Override
    public void G() {
        BitmapFont font = cache.c();
        float oldScaleX = font.b();
        float oldScaleY = font.d();
        font.j().a(lineScale);
        titleOffset = itemHeight - textInset - cache.c().f();

        cache.b();
        if (items.b != 0) {
            contentWidth = 0;

            final Color color = Color.b;
            cache.a(color.I, color.J, color.K, 0.87F);

            for (int i = 0; i < items.b; i++) {
                // Item i is cached at a height of (size - i) rows minus titleOffset, so item 0
                // ends up highest.
                GlyphLayout glyphLayout = cache.a(items.a(i), itemOffset, (items.b - i) * itemHeight - titleOffset);
                contentWidth = Math.max(contentWidth, glyphLayout.b_3);
            }
            contentWidth += itemOffset * 2;
        }

        // The width is never below 2 * 168 = 336, even when the menu has no items.
        contentWidth = Math.max(MathUtils.e(contentWidth / minWidth), 2) * minWidth;

        // With 3 items this is 3 * 144 + 2 * 24 = 480.
        contentHeight = items.b * itemHeight + paddingTop * 2;

        font.j().a(oldScaleX, oldScaleY);
    }

    public String getSelected(){
        return selected;
    }

    public void hide () {
        if (!i() || !g()) return;
        setTouchable(Touchable.disabled);
        Stage s = f();
        if (s != null) s.b(outsideListener);
        c();
        a(Actions.a(Actions.a(0.15f, Interpolation.e), Actions.a()));
    }

    @Override
    public float Q() {
        d_();
        return contentWidth;
    }

    @Override
    public float R() {
        d_();
        return contentHeight;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.setColor(A().I, A().J, A().K, A().L * parentAlpha);
        d_();

        if (style.shadow != null)
            style.shadow.draw(batch,
                    m() - style.shadow.a() + 6,
                    n() - style.shadow.d() + 6,
                    o() + 2 * style.shadow.a() - 12,
                    p() + style.shadow.d() + style.shadow.c() - 12);

        if (style.background != null)
            style.background.draw(batch, m(), n(), o(), p());

        // The cached text is shifted up by paddingTop to match the padding counted in
        // contentHeight.
        cache.a(m(), n() + paddingTop);
        cache.a(A().L * parentAlpha);
        cache.draw(batch);
    }

    public void setStyle(MenuStyle style) {
        if (style == null) throw new IllegalArgumentException("MenuStyle style cannot be null.");
        this.style = style;
        cache = style.font.k();
        e_();
    }

    public void setItems(String... newItems) {
        if (newItems == null) throw new IllegalArgumentException("newItems cannot be null.");

        float oldWidth = Q(), oldHeight = R();

        items.d();
        items.a(newItems);

        cache.b();
        J();

        if (oldWidth != Q() || oldHeight != R()) e_();
    }

    public static class MenuStyle {
        public BitmapFont font;
        public Drawable background, shadow;

        public MenuStyle () {
        }

        public MenuStyle (BitmapFont font, Drawable background,
                                  Drawable shadow) {
            this.font = font;
            this.background = background;
            this.shadow = shadow;
        }

        public MenuStyle (MenuStyle style) {
            this.font = style.font;
            this.background = style.background;
            this.shadow = style.shadow;
        }
    }

}

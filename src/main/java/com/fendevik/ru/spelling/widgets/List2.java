package com.fendevik.ru.spelling.widgets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.badlogic.gdx.scenes.scene2d.utils.ArraySelection;
import com.badlogic.gdx.scenes.scene2d.utils.Cullable;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.UIUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

/**
 * Each row has a fixed height of 48 * 3.5 = 168. Text is scaled by 1.6 both when sizes are
 * measured and when rows are drawn, so the two always agree.
 */
public class List2<T> extends Widget implements Cullable {
    final Array<T> items = new Array<T>();
    final ArraySelection<T> selector = new ArraySelection<T>(items);
    private Rectangle cullingArea;
    private ListStyle2 style;

    private final float itemHeight = 48 * 3.5f;
    private float itemPadding;
    private float textOffsetY;
    private final float lineScale = 1.6f;

    private float maxItemWidth;
    private float contentHeight;

    public List2(ListStyle2 style) {
        selector.a(this);
        selector.a(true);
        setStyle(style);
        c(Q(), R());

        a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // A non-zero button is rejected only on pointer 0; touches on other pointers are
                // accepted whatever the button.
                if (pointer == 0 && button != 0) return false;
                if (selector.j()) return false;
                if (selector.k()) List2.this.f().d(List2.this);
                selectAtY(y);
                return true;
            }

            @Override
            public boolean a(InputEvent event, int keycode) {
                // 29 is the key code of A; selects every item
                if (keycode == 29 && UIUtils.b() && selector.k()) {
                    selector.g();
                    selector.a(items);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void G() {
        final BitmapFont font = style.font;
        final Drawable selection = style.selection;
        // The font comes from the style and may be shared, so the value read here is handed back
        // at the end, and others never see the 1.6 scale.
        float oldScaleX = font.b();

        font.j().a(lineScale);
        itemPadding = 48;
        // This centres the text line in its row: if font.f() gives 40, the offset is (168 - 40) /
        // 2 = 64.
        textOffsetY = (itemHeight - font.f()) / 2;

        maxItemWidth = 0;
        Pool<GlyphLayout> pool = Pools.a(GlyphLayout.class);
        // One pooled GlyphLayout is reused to measure every item and goes back to the pool
        // afterwards.
        GlyphLayout glyphLayout = pool.c();
        for (int i = 0; i < items.b; i++) {
            glyphLayout.setText(font, toText(items.a(i)));
            maxItemWidth = Math.max(glyphLayout.b_3, maxItemWidth);
        }
        pool.a(glyphLayout);
        // itemPadding is added on both sides, so the width is the widest text plus 96.
        maxItemWidth += itemPadding * 2;
        // Five items give 5 * 168 = 840 before the background's insets are added.
        contentHeight = items.b * itemHeight;

        final Drawable background = style.background;
        if (background != null) {
            maxItemWidth += background.a() + background.b();
            contentHeight += background.c() + background.d();
        }

        font.j().a(oldScaleX);
    }

    public ListStyle2 getStyle() {
        return style;
    }

    public ArraySelection<T> getSelector() {
        return selector;
    }

    public T getSelected() {
        return selector.c();
    }

    public float getItemHeight() {
        return itemHeight;
    }

    @Override
    public float Q() {
        d_();
        return maxItemWidth;
    }

    @Override
    public float R() {
        d_();
        return contentHeight;
    }

    protected GlyphLayout drawItem(Batch batch, BitmapFont font, int index,
                               T item, float x, float y) {
        return font.draw(batch, toText(item), x, y);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        d_();

        final BitmapFont font = style.font;
        float oldScaleX = font.b();
        font.j().a(lineScale);
        final Drawable selection = style.selection;
        final Color fontColorSelected = style.fontColorSelected;
        final Color fontColorUnselected = style.fontColorUnselected;

        ArraySelection<T> selector = this.selector;
        Rectangle cullingArea = this.cullingArea;

        Color color = A();
        batch.setColor(color.I, color.J, color.K, color.L * parentAlpha);

        float x = m();
        float y = n();
        float width = o();
        float height = p();

        // Rows are laid out from the top down, so itemY starts at the top and drops by one row
        // each pass.
        float itemY = height;
        Drawable background = style.background;
        if (background != null) {
            background.draw(batch, x, y, width, height);
            float leftWidth = background.a();
            x += leftWidth;
            itemY -= background.c();
            width -= leftWidth + background.b();
        }

        font.setColor(fontColorUnselected.I, fontColorUnselected.J, fontColorUnselected.K, fontColorUnselected.L * parentAlpha);
        for (int i = 0; i < items.b; i++) {
            // A row is drawn only if it overlaps the culling area vertically. Rows only move
            // downward, so once one lies fully below the area, the rest do too and the loop stops.
            if (cullingArea == null
                    || itemY - itemHeight <= cullingArea.d + cullingArea.f && itemY >= cullingArea.d) {
                T item = items.a(i);
                boolean selected = selector.c(item);
                if (selected) {
                    selection.draw(batch, x, y + itemY - itemHeight, width, itemHeight);
                    font.setColor(fontColorSelected.I, fontColorSelected.J, fontColorSelected.K,fontColorSelected.L * parentAlpha);
                }
                drawItem(batch, font, i, item, x + itemPadding, y + itemY - textOffsetY);
                if (selected) {
                    // The colour goes back to unselected so that the rows after a selected one are
                    // not drawn in the selected colour.
                    font.setColor(fontColorUnselected.I, fontColorUnselected.J, fontColorUnselected.K,fontColorUnselected.L * parentAlpha);
                }
            } else if (itemY < cullingArea.d) {
                break;
            }
            itemY -= itemHeight;
        }
        font.j().a(oldScaleX);
    }

    @Override
    public void setCullingArea(Rectangle cullingArea) {
        this.cullingArea = cullingArea;
    }

    public void setItems(Array newItems) {
        if (newItems == null) throw new IllegalArgumentException("newItems cannot be null.");
        // The old sizes are kept so that e_() is called only when the preferred size has actually
        // changed.
        float oldWidth = Q(), oldHeight = R();

        items.d();
        items.a(newItems);
        selector.a();
        J();

        if (oldWidth != Q() || oldHeight != R()) e_();
    }

    public void setStyle(ListStyle2 style) {
        if (style == null) throw new IllegalArgumentException("style cannot be null.");
        this.style = style;
        e_();
    }

    protected String toText(T item) {
        return item.toString();
    }

    public void setSelectedIndex(int index) {
        // -1 is accepted and means no item; it calls selector.g() instead of picking one.
        if (index < -1 || index >= items.b)
            throw new IllegalArgumentException(
                    "index must be >= -1 and < " + items.b + ": " + index);
        if (index == -1) {
            selector.g();
        } else {
            selector.b(items.a(index));
        }
    }

    void selectAtY(float y) {
        // With no items the clamp below would give -1, so nothing is selected.
        if (items.b == 0) return;
        float height = p();
        Drawable background = style.background;
        if (background != null) {
            height -= background.c() + background.d();
            y -= background.d();
        }
        // y counts up from the bottom while rows count down from the top. With height 840, y = 700
        // gives 140 / 168 = row 0 and y = 10 gives row 4. Touches outside the rows are clamped to
        // the first or last row.
        int index = Math.max(0,(int) ((height - y) / itemHeight));
        index = Math.min(items.b - 1, index);
        selector.a(items.a(index));
    }

    public static class ListStyle2 {
        public BitmapFont font;
        public Color fontColorSelected = new Color(1, 1, 1, 1);
        public Color fontColorUnselected = new Color(1, 1, 1, 1);
        public Drawable selection;
        public Drawable background;

        public ListStyle2 (){}

        public ListStyle2 (BitmapFont font, Color fontColorSelected, Color fontColorUnselected, Drawable selection) {
            this.font = font;
            this.fontColorSelected.a(fontColorSelected);
            this.fontColorUnselected.a(fontColorUnselected);
            this.selection = selection;
        }

        public ListStyle2 (ListStyle2 style) {
            this.font = style.font;
            this.fontColorSelected.a(style.fontColorSelected);
            this.fontColorUnselected.a(style.fontColorUnselected);
            this.selection = style.selection;
        }
    }
}

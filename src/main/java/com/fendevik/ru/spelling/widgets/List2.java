/*
 * Vertical list of items in fixed 168-unit rows, with each item's text drawn at a font scale of
 * 1.6 and selected rows shown over a highlight drawable. Selection lives in an ArraySelection
 * bound to the same items array. Touches turn a local y into a row index for the selector, and
 * Ctrl+A selects every item when multiple selection is on. layout() measures the widest text and
 * the total row height to give the preferred size. draw() walks the rows from the top, skipping
 * rows outside the culling area. Items must be changed through setItems() so the selection is
 * rechecked and the size recomputed.
 */
package com.fendevik.ru.spelling.widgets;

import com.badlogic.gdx.Input;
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

public class List2<T> extends Widget implements Cullable {
    final Array<T> items = new Array<T>();
    /**
     * The selector reads the items array directly, so a replaced item list is seen at once;
     * setItems() then calls validate() to bring the selection in line.
     */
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
        selector.setActor(this);
        // With required set, the selector keeps an item selected once items exist, except where
        // selector.clear() is called explicitly.
        selector.setRequired(true);
        setStyle(style);
        // On an empty list this sizes the widget to 96 wide (the two paddings) and 0 high, plus
        // any background insets.
        setSize(getPrefWidth(), getPrefHeight());

        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // A button other than the left one is rejected only on pointer 0; touches on other
                // pointers are accepted whatever the button.
                if (pointer == 0 && button != Input.Buttons.LEFT) return false;
                if (selector.isDisabled()) return false;
                // Keyboard focus is taken only in multiple mode, so that the keyDown handler below
                // can receive Ctrl+A.
                if (selector.getMultiple()) List2.this.getStage().setKeyboardFocus(List2.this);
                selectAtY(y);
                return true;
            }

            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                // Ctrl+A selects every item
                if (keycode == Input.Keys.A && UIUtils.ctrl() && selector.getMultiple()) {
                    selector.clear();
                    selector.addAll(items);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void layout() {
        final BitmapFont font = style.font;
        // Only the X scale is saved, and it is later restored to both axes.
        float oldScaleX = font.getScaleX();

        font.getData().setScale(lineScale);
        // itemPadding is assigned here, so it is 0 until the first layout.
        itemPadding = 48;
        // This centres the text line in its row: if font.getCapHeight() gives 40, the offset is (168 - 40) /
        // 2 = 64.
        textOffsetY = (itemHeight - font.getCapHeight()) / 2;

        maxItemWidth = 0;
        // One pooled GlyphLayout measures every item and is then returned to the pool.
        Pool<GlyphLayout> pool = Pools.get(GlyphLayout.class);
        GlyphLayout glyphLayout = pool.obtain();
        for (int i = 0; i < items.size; i++) {
            glyphLayout.setText(font, toText(items.get(i)));
            maxItemWidth = Math.max(glyphLayout.width, maxItemWidth);
        }
        pool.free(glyphLayout);
        // If the widest text is 300, the preferred width becomes 300 + 2 × 48 = 396 before any
        // background insets are added.
        maxItemWidth += itemPadding * 2;
        // Five items give 5 × 168 = 840.
        contentHeight = items.size * itemHeight;

        final Drawable background = style.background;
        if (background != null) {
            maxItemWidth += background.getLeftWidth() + background.getRightWidth();
            contentHeight += background.getTopHeight() + background.getBottomHeight();
        }

        font.getData().setScale(oldScaleX);
    }

    public ListStyle2 getStyle() {
        return style;
    }

    public ArraySelection<T> getSelector() {
        return selector;
    }

    public T getSelected() {
        // Returns the first selected item, which is null when nothing is selected.
        return selector.first();
    }

    public float getItemHeight() {
        return itemHeight;
    }

    @Override
    public float getPrefWidth() {
        validate();
        return maxItemWidth;
    }

    @Override
    public float getPrefHeight() {
        validate();
        return contentHeight;
    }

    /**
     * Subclasses can override this to change how a row is drawn; the row index is passed along for
     * that.
     */
    protected GlyphLayout drawItem(Batch batch, BitmapFont font, int index,
                               T item, float x, float y) {
        return font.draw(batch, toText(item), x, y);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Validating first makes sure itemPadding and textOffsetY are set before they are used
        // below.
        validate();

        final BitmapFont font = style.font;
        float oldScaleX = font.getScaleX();
        font.getData().setScale(lineScale);
        final Drawable selection = style.selection;
        final Color fontColorSelected = style.fontColorSelected;
        final Color fontColorUnselected = style.fontColorUnselected;

        ArraySelection<T> selector = this.selector;
        Rectangle cullingArea = this.cullingArea;

        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

        float x = getX();
        float y = getY();
        float width = getWidth();
        float height = getHeight();

        // itemY starts at the top of the content and drops by one row height per item, so item 0
        // is the top row.
        float itemY = height;
        Drawable background = style.background;
        if (background != null) {
            background.draw(batch, x, y, width, height);
            float leftWidth = background.getLeftWidth();
            x += leftWidth;
            itemY -= background.getTopHeight();
            width -= leftWidth + background.getRightWidth();
        }

        font.setColor(fontColorUnselected.r, fontColorUnselected.g, fontColorUnselected.b, fontColorUnselected.a * parentAlpha);
        for (int i = 0; i < items.size; i++) {
            // A row covers itemY − 168 to itemY and is drawn if that span overlaps the culling
            // area. Once a row's top falls below the area, every later row is lower still, so the
            // loop stops. With an area from 0 to 500, the row with itemY 700 is skipped and the
            // loop continues, and the first row with itemY below 0 ends it.
            if (cullingArea == null
                    || itemY - itemHeight <= cullingArea.y + cullingArea.height && itemY >= cullingArea.y) {
                T item = items.get(i);
                boolean selected = selector.contains(item);
                if (selected) {
                    // The highlight is drawn under the text, so style.selection must be set
                    // whenever an item can be selected.
                    selection.draw(batch, x, y + itemY - itemHeight, width, itemHeight);
                    font.setColor(fontColorSelected.r, fontColorSelected.g, fontColorSelected.b,fontColorSelected.a * parentAlpha);
                }
                drawItem(batch, font, i, item, x + itemPadding, y + itemY - textOffsetY);
                // The colour goes back to unselected so that the rows after a selected one are not
                // tinted.
                if (selected) {
                    font.setColor(fontColorUnselected.r, fontColorUnselected.g, fontColorUnselected.b,fontColorUnselected.a * parentAlpha);
                }
            } else if (itemY < cullingArea.y) {
                break;
            }
            itemY -= itemHeight;
        }
        font.getData().setScale(oldScaleX);
    }

    @Override
    public void setCullingArea(Rectangle cullingArea) {
        this.cullingArea = cullingArea;
    }

    /**
     * The raw Array is copied element by element, and its elements are treated as T.
     */
    public void setItems(Array newItems) {
        if (newItems == null) throw new IllegalArgumentException("newItems cannot be null.");
        // The old sizes are kept so that invalidateHierarchy() is called only when the preferred size has actually
        // changed.
        float oldWidth = getPrefWidth(), oldHeight = getPrefHeight();

        items.clear();
        items.addAll(newItems);
        // Drops selections that are no longer in items; with required set, the selector may pick
        // an item when none remains selected.
        selector.validate();
        invalidate();

        if (oldWidth != getPrefWidth() || oldHeight != getPrefHeight()) invalidateHierarchy();
    }

    public void setStyle(ListStyle2 style) {
        if (style == null) throw new IllegalArgumentException("style cannot be null.");
        this.style = style;
        invalidateHierarchy();
    }

    protected String toText(T item) {
        // The default text is toString(), so a null item would throw here.
        return item.toString();
    }

    public void setSelectedIndex(int index) {
        // -1 is accepted and means no item; it calls selector.clear() instead of picking one.
        if (index < -1 || index >= items.size)
            throw new IllegalArgumentException(
                    "index must be >= -1 and < " + items.size + ": " + index);
        if (index == -1) {
            selector.clear();
        } else {
            selector.set(items.get(index));
        }
    }

    /**
     * Takes y in the widget's local coordinates, measured from its bottom.
     */
    void selectAtY(float y) {
        if (items.size == 0) return;
        float height = getHeight();
        Drawable background = style.background;
        if (background != null) {
            height -= background.getTopHeight() + background.getBottomHeight();
            y -= background.getBottomHeight();
        }
        // With 5 rows (height 840) and no background, y = 700 gives (840 − 700) / 168 = 0.83,
        // which is row 0, and y = 10 gives row 4. A y above the top gives a negative value, which
        // the max() turns into 0; a y below the bottom is caught by the min() on the next line.
        int index = Math.max(0,(int) ((height - y) / itemHeight));
        index = Math.min(items.size - 1, index);
        // choose() is used rather than set(), so the selector's own rules for multiple and toggle
        // selection decide the result.
        selector.choose(items.get(index));
    }

    /**
     * The constructors copy the colours into the style's own Color objects, while the font and
     * drawables are shared by reference.
     */
    public static class ListStyle2 {
        public BitmapFont font;
        public Color fontColorSelected = new Color(1, 1, 1, 1);
        public Color fontColorUnselected = new Color(1, 1, 1, 1);
        public Drawable selection;
        public Drawable background;

        public ListStyle2 (){}

        public ListStyle2 (BitmapFont font, Color fontColorSelected, Color fontColorUnselected, Drawable selection) {
            this.font = font;
            this.fontColorSelected.set(fontColorSelected);
            this.fontColorUnselected.set(fontColorUnselected);
            this.selection = selection;
        }

        public ListStyle2 (ListStyle2 style) {
            this.font = style.font;
            this.fontColorSelected.set(style.fontColorSelected);
            this.fontColorUnselected.set(style.fontColorUnselected);
            this.selection = style.selection;
        }
    }
}

/*
 * Popup list of strings drawn from a BitmapFontCache over an optional shadow and background. It
 * starts hidden, fully transparent and not touchable. layout() puts the item text into the cache
 * at scale 1.6 in 144-unit rows and rounds the width up to whole 168-unit steps. A touch on the
 * menu records the item under it in selected and then hides the menu; hide() fades it out and
 * removes it from its parent. outsideListener hides the menu for touches whose targets lie outside
 * it, and hide() detaches it from the stage.
 */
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

public class Menu extends Widget {
    private BitmapFontCache cache;
    private final Array<String> items = new Array<String>();
    private MenuStyle style;
    /**
     * Rows are 144 tall, the width grows in 168-unit steps, 24 units of padding sit above and
     * below the rows, and text starts 48 in from the left.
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

    /**
     * Starts as an empty string, not null, so getSelected() returns "" until a touch lands on an
     * item.
     */
    private String selected = "";

    private final ApplicationBar appBar;

    public Menu (MenuStyle style, ApplicationBar appBar) {
        this.appBar = appBar;

        init();
        setStyle(style);
        // With no items this gives a width of 2 × 168 = 336 and a height of 48 (padding only).
        setSize(getPrefWidth(), getPrefHeight());
    }

    private void init () {
        setTouchable(Touchable.disabled);
        setVisible(false);
        // The alpha action takes effect on the first act(), so the menu is transparent from the
        // start.
        addAction(Actions.alpha(0f));

        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                selectAtY(y);

                // Stopping the event keeps it from reaching other listeners. Returning false means
                // this listener gets no touchUp or drag for that touch.
                event.stop();
                hide();
                return false;
            }
        });

        // Targets for which isAscendantOf() returns true are left alone; every other touch it receives hides
        // the menu.
        outsideListener = new InputListener(){
            @Override
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                Actor target = event.getTarget();
                // isAscendantOf is true for the menu itself and its descendants, so those touches
                // are left to the menu's own listener.
                if (Menu.this.isAscendantOf(target)) return false;
                event.stop();
                hide();
                return false;
            }
        };
    }

    private void selectAtY(float y) {
        if (items.size == 0) return;

        float height = getHeight();
        float contentPadding = 48;

        // With 3 items the height is 3 × 144 + 48 = 480. At y = 400 the result is (480 − 48 − 376)
        // / 144 = 0.39, which is item 0; at y = 100 it is (432 − 76) / 144 = 2.47, which is item
        // 2. Values outside the list are clamped to the first or last item.
        int index = MathUtils.clamp((int) ((height - contentPadding - (y - paddingTop)) / itemHeight), 0, items.size - 1);
        selected = items.get(index);

        // Logs the chosen item's text under the "Menu" tag.
        Gdx.app.log("Menu", "выбран пункт " + selected);
    }

    @Override
    public void layout() {
        BitmapFont font = cache.getFont();
        float oldScaleX = font.getScaleX();
        float oldScaleY = font.getScaleY();
        font.getData().setScale(lineScale);
        // With a cap height of 40, titleOffset is 144 − 60 − 40 = 44, so in a 3-item menu item 0's
        // text is placed at 3 × 144 − 44 = 388 in the cache, then raised by paddingTop when drawn.
        titleOffset = itemHeight - textInset - cache.getFont().getCapHeight();

        // The cache is cleared before text is added again; otherwise each layout would stack a new
        // copy of every item.
        cache.clear();
        if (items.size != 0) {
            contentWidth = 0;

            final Color color = Color.BLACK;
            cache.setColor(color.r, color.g, color.b, 0.87F);

            for (int i = 0; i < items.size; i++) {
                GlyphLayout glyphLayout = cache.addText(items.get(i), itemOffset, (items.size - i) * itemHeight - titleOffset);
                contentWidth = Math.max(contentWidth, glyphLayout.width);
            }
            contentWidth += itemOffset * 2;
        }

        // Text 200 wide plus 96 of padding gives 296, and ceil(296 / 168) = 2, so the width is
        // 336; a width of 400 gives 3 steps, so 504. The width is never below two steps.
        contentWidth = Math.max(MathUtils.ceil(contentWidth / minWidth), 2) * minWidth;

        contentHeight = items.size * itemHeight + paddingTop * 2;

        font.getData().setScale(oldScaleX, oldScaleY);
    }

    public String getSelected(){
        return selected;
    }

    public void hide () {
        // hide() acts only while the menu is touchable and has a parent. It turns touch off at
        // once, so later calls do nothing.
        if (!isTouchable() || !hasParent()) return;
        setTouchable(Touchable.disabled);
        Stage stage = getStage();
        if (stage != null) stage.removeCaptureListener(outsideListener);
        // Clearing actions stops any fade still running before the fade-out starts.
        clearActions();
        // After the 0.15-second fade, removeActor() detaches the menu from its parent.
        addAction(Actions.sequence(Actions.fadeOut(0.15f, Interpolation.fade), Actions.removeActor()));
    }

    @Override
    public float getPrefWidth() {
        validate();
        return contentWidth;
    }

    @Override
    public float getPrefHeight() {
        validate();
        return contentHeight;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
        validate();

        // The shadow grows past each side by its inset less 6. The left inset is used for both
        // horizontal sides, and the bottom and top insets for the vertical sides.
        if (style.shadow != null)
            style.shadow.draw(batch,
                    getX() - style.shadow.getLeftWidth() + 6,
                    getY() - style.shadow.getBottomHeight() + 6,
                    getWidth() + 2 * style.shadow.getLeftWidth() - 12,
                    getHeight() + style.shadow.getBottomHeight() + style.shadow.getTopHeight() - 12);

        if (style.background != null)
            style.background.draw(batch, getX(), getY(), getWidth(), getHeight());

        // The cached text was laid out from 0, so it is moved to the widget's position and raised
        // by paddingTop.
        cache.setPosition(getX(), getY() + paddingTop);
        cache.setAlphas(getColor().a * parentAlpha);
        cache.draw(batch);
    }

    public void setStyle(MenuStyle style) {
        if (style == null) throw new IllegalArgumentException("MenuStyle style cannot be null.");
        this.style = style;
        // Each style gets its own cache from its font; invalidateHierarchy() makes the next layout
        // refill it.
        cache = style.font.newFontCache();
        invalidateHierarchy();
    }

    public void setItems(String... newItems) {
        if (newItems == null) throw new IllegalArgumentException("newItems cannot be null.");

        // getPrefWidth() and getPrefHeight() run layout, so these are the sizes for the old items.
        // The same calls after invalidate() give the new sizes, and the parent is told only when
        // the size changes.
        float oldWidth = getPrefWidth(), oldHeight = getPrefHeight();

        items.clear();
        items.addAll(newItems);

        cache.clear();
        invalidate();

        if (oldWidth != getPrefWidth() || oldHeight != getPrefHeight()) invalidateHierarchy();
    }

    /**
     * The font and drawables are shared by reference; the shadow and background may be null, but
     * the font must be set before setStyle().
     */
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

/*
 * Draws a fixed 240 by 168 button with a caption, a price and an icon, tinted by a ButtonState
 * that compares the price with a balance. layout() builds the caption and the price into one
 * BitmapFontCache at two font scales and works out where the icon goes. draw() moves the cache to
 * the widget's position and tints it by state. INACTIVE turns touch off; setBalance and setState
 * change the state after construction.
 */
package com.fendevik.ru.spelling.widgets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.StringBuilder;
import com.fendevik.ru.spelling.assets.GameSkin;

public class BottomButton extends Widget {

    /*
        Represent the parameters used in button that depends on the context
     */
    public enum ButtonState {
        DEFAULT, ACTIVE, INACTIVE;

        /**
         * A balance equal to the price counts as enough: stateFor(3, 3) gives DEFAULT.
         */
        public static ButtonState stateFor(int price, int balance){
            if (balance >= price){
                return DEFAULT;
            }
            return INACTIVE;
        }

        /**
         * DEFAULT and ACTIVE accept touches; INACTIVE turns touch off, so the button gets no
         * input.
         */
        public Touchable getTouchable(){
            Touchable touch = null;
            switch (this){
                case DEFAULT: case ACTIVE:
                    touch = Touchable.enabled;
                    break;
                case INACTIVE:
                    touch = Touchable.disabled;
                    break;
            }
            return touch;
        }
    }

    public static class BottomButtonStyle {

        public BitmapFont font;

        public Drawable iconBottomButton;

        public Color fontColorDefault;

        public Color fontColorActive;

        public Color fontColorInactive;

        public Drawable background;

        public BottomButtonStyle(){
            super();
        }

        /**
         * Shallow copy: the new style shares the same font, drawables and Color objects.
         */
        public BottomButtonStyle(BottomButtonStyle style){
            super();
            this.font = style.font;
            this.iconBottomButton = style.iconBottomButton;
            this.background = style.background;
            this.fontColorDefault = style.fontColorDefault;
            this.fontColorActive = style.fontColorActive;
            this.fontColorInactive = style.fontColorInactive;
        }

    }

    /**
     * getPrefWidth() and getPrefHeight() return this size for every instance, whatever the content.
     */
    public static final Vector2 SIZE = new Vector2(240, 168);

    /**
     * The small scale is for the caption; the large one is for the price.
     */
    private final float smallFontScale = 1.2F, largeFontScale = 1.8F;

    private final GlyphLayout textLayout = new GlyphLayout();

    private final Vector2 textPosition = new Vector2(Vector2.Zero);

    private final GlyphLayout countLayout = new GlyphLayout();

    private final Vector2 countPosition = new Vector2(Vector2.Zero);

    private final StringBuilder text = new StringBuilder();

    /**
     * Holds "-" followed by the price, so price 5 is shown as "-5"; the price must not itself be
     * negative, since "--5" would not parse in getCount.
     */
    private final StringBuilder count = new StringBuilder("-");

    private final Vector2 iconPosition = new Vector2(Vector2.Zero);

    private BottomButtonStyle style;

    private BitmapFontCache fontCache;

    private ButtonState state;

    /**
     * text must be non-null; the style must be set before setSize, because the preferred-size
     * calls validate and run layout, which needs fontCache.
     */
    public BottomButton(CharSequence text, int price, int balance, final GameSkin skin, final String styleName) {
        super();

        if (text == null) throw new IllegalArgumentException("BottomButton text cannot be null.");
        this.text.append(text);
        this.count.append(price);
        // Price 3 and balance 2 give stateFor(3, 2), where 2 >= 3 fails, so INACTIVE.
        state = ButtonState.stateFor(price, balance);
        updateState();
        setStyle(skin.get(styleName, BottomButtonStyle.class));
        setSize(getPrefWidth(), getPrefHeight());
    }

    /* Applies the touchable setting of the current state */
    private void updateState(){
        setTouchable(state.getTouchable());
        setVisible(true);
    }

    @Override
    public void layout() {
        BitmapFont font = fontCache.getFont();
        final float originalScaleX = font.getScaleX(), originalScaleY = font.getScaleY();
        font.getData().setScale(smallFontScale);
        // Glyphs are cached white, so the tint() in draw gives exactly the style colour.
        font.setColor(Color.WHITE);
        // text layout
        final float layoutWidth = getWidth(), layoutHeight = getHeight();
        textLayout.setText(font, this.text);
        // Caption is centred horizontally, with its baseline at capHeight + 30 above the bottom.
        textPosition.x = (layoutWidth - textLayout.width)/2f;
        textPosition.y = font.getCapHeight() + 30F;
        fontCache.setText(textLayout, textPosition.x, textPosition.y);
        // price
        font.getData().setScale(largeFontScale);
        countLayout.setText(font, count);
        // Price and icon are centred together: with width 240, a price 40 wide and an icon 40
        // wide, the price starts at x = 80 and the icon at x = 120.
        countPosition.x = (layoutWidth - countLayout.width - style.iconBottomButton.getMinWidth())/2f;
        // Price baseline sits 36 below the top, so 132 for a height of 168.
        countPosition.y = layoutHeight - 36F;
        fontCache.addText(countLayout, countPosition.x, countPosition.y);
        // icon layout
        font.getData().setScale(smallFontScale);
        iconPosition.x = countPosition.x + countLayout.width;
        iconPosition.y = layoutHeight - 18f - style.iconBottomButton.getMinHeight();
        font.getData().setScale(originalScaleX, originalScaleY);
    }

    /**
     * Strips the leading minus: "-5" parses to -5, which gives 5.
     */
    public int getCount(){
        return Math.abs(Integer.parseInt(count.toString()));
    }

    public boolean isActive(){
        return state == ButtonState.ACTIVE;
    }

    @Override
    public float getPrefWidth() {
        // validate() runs layout() when the widget is invalid, so a size query also refreshes the
        // cached text positions.
        validate();
        return SIZE.x;
    }

    @Override
    public float getPrefHeight() {
        validate();
        return SIZE.y;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        validate();

        // The batch colour left after the switch tints the icon: the style colour in DEFAULT and
        // INACTIVE, and the actor's own colour in ACTIVE.
        batch.setColor(getColor());

        fontCache.setPosition(getX(), getY());

        switch (state){
            case DEFAULT:

                fontCache.tint(style.fontColorDefault);
                fontCache.draw(batch);
                batch.setColor(style.fontColorDefault);

                break;
            case ACTIVE:

                style.background.draw(batch, getX(), getY(), getWidth(), getHeight());
                fontCache.tint(style.fontColorActive);
                fontCache.draw(batch);
                break;
            case INACTIVE:

                fontCache.tint(style.fontColorInactive);
                fontCache.draw(batch);
                batch.setColor(style.fontColorInactive);

                break;
            default: return;
        }

        style.iconBottomButton.draw(batch,
                getX() + iconPosition.x, getY() + iconPosition.y,
                style.iconBottomButton.getMinWidth(), style.iconBottomButton.getMinHeight());

    }

    /**
     * Rejects a null style or font; each call makes a new font cache, and invalidateHierarchy
     * makes layout() run again before the next draw.
     */
    public void setStyle(BottomButtonStyle style){
        if (style == null) throw new IllegalArgumentException("BottomButtonStyle style cannot be null.");
        if (style.font == null) throw new IllegalArgumentException("Missing BottomButtonStyle font.");
        this.style = style;
        this.fontCache = style.font.newFontCache();
        invalidateHierarchy();
    }

    /**
     * Only touchability follows the new state; unlike updateState, visibility is left alone.
     */
    public void setState(ButtonState state){
        this.state = state;
        setTouchable(state.getTouchable());
    }

    public void setBalance(int balance){
        // The current count is the price: count 3 with balance 2 gives INACTIVE. The count
        // text is not changed.
        state = ButtonState.stateFor(getCount(), balance);
        setTouchable(state.getTouchable());
    }
}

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

/**
 * Fixed-size widget showing a text line, a count and an icon; touchability follows its
 * ButtonState.
 */
public class BottomButton extends Widget {

    /*
        DATA STRUCTURES PHASE
     */

    /*
        Represent the parameters used in button that depends on the context
     */
    public enum ButtonState {
        DEFAULT, ACTIVE, INACTIVE;

        /**
         * Never returns ACTIVE; that state is reachable only through setState.
         */
        public static ButtonState stateFor(int attempts, int total){
            if (total >= attempts){
                return DEFAULT;
            }
            return INACTIVE;
        }

        public Touchable getTouchable(){
            // Every value is mapped, so null is never returned.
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
     * Q() and R() return this size for every instance, whatever the content.
     */
    public static final Vector2 SIZE = new Vector2(240, 168);

    private final float smallFontScale = 1.2F, largeFontScale = 1.8F;

    private final GlyphLayout countLayout = new GlyphLayout();

    private final Vector2 textPosition = new Vector2(Vector2.c);

    private final GlyphLayout layout = new GlyphLayout();

    private final Vector2 countPosition = new Vector2(Vector2.c);

    private final StringBuilder text = new StringBuilder();

    /**
     * getCount parses this text as an int and takes its absolute value, so a leading minus sign
     * still yields a positive count. Non-integer text throws NumberFormatException.
     */
    private final StringBuilder count = new StringBuilder("-");

    private final Vector2 iconPosition = new Vector2(Vector2.c);

    private BottomButtonStyle style;

    private BitmapFontCache fontCache;

    private ButtonState state;

    /*
        CODE PHASE
     */

    public BottomButton(CharSequence text, int total, int attempts, final GameSkin skin, final String styleName) {
        super();

        if (text == null) throw new IllegalArgumentException("BottomButton text cannot be null.");
        this.text.a(text);
        this.count.b(total);
        // Arguments go in as (total, attempts): total 3 and attempts 2 give stateFor(3, 2), where
        // 2 >= 3 fails, so INACTIVE.
        state = ButtonState.stateFor(total, attempts);
        updateState();
        setStyle(skin.a(styleName, BottomButtonStyle.class));
        c(Q(), R());
    }

    /* Applies the touchable setting of the current state */
    private void updateState(){
        a(state.getTouchable());
        a(true);
    }

    @Override
    public void G() {
        BitmapFont font = fontCache.c();
        // The font belongs to the style and is rescaled below, so its original scale is restored
        // at the end of the method.
        final float originalScaleX = font.b(), originalScaleY = font.d();
        font.j().a(smallFontScale);
        font.a(Color.c);
        // text layout
        final float layoutWidth = o(), layoutHeight = p();
        // countLayout holds the text and layout holds the count.
        countLayout.a(font, this.text);
        // Centres the text: layoutWidth 240 and a text width of 100 give 70.
        textPosition.d = (layoutWidth - countLayout.b_3)/2f;
        textPosition.e = font.f() + 30F;
        fontCache.a(countLayout, textPosition.d, textPosition.e);
        // number of attempts
        font.j().a(largeFontScale);
        layout.a(font, count);
        // Count and icon are centred as one block: 240 wide, count 60, icon 40 gives 70. The icon
        // then starts right after the count.
        countPosition.d = (layoutWidth - layout.b_3 - style.iconBottomButton.e())/2f;
        countPosition.e = layoutHeight - 36F;
        fontCache.b(layout, countPosition.d, countPosition.e);
        // icon layout
        font.j().a(smallFontScale);
        iconPosition.d = countPosition.d + layout.b_3;
        iconPosition.e = layoutHeight - 18f - style.iconBottomButton.f();
        font.j().a(originalScaleX, originalScaleY);
    }

    public int getCount(){
        // Example: text "-5" gives 5.
        return Math.abs(Integer.parseInt(count.toString()));
    }

    public boolean isActive(){
        return state == ButtonState.ACTIVE;
    }

    @Override
    public float Q() {
        d_();
        return SIZE.d;
    }

    @Override
    public float R() {
        d_();
        return SIZE.e;
    }

    @Override
    public void a(Batch batch, float parentAlpha) {
        d_();

        batch.a(A());

        fontCache.a(m(), n());

        // ACTIVE alone draws the background. It does not recolour the batch, so the icon uses the
        // colour set before the switch.
        switch (state){
            case DEFAULT:

                fontCache.a(style.fontColorDefault);
                fontCache.a(batch);
                batch.a(style.fontColorDefault);

                break;
            case ACTIVE:

                style.background.a(batch, m(), n(), o(), p());
                fontCache.a(style.fontColorActive);
                fontCache.a(batch);
                break;
            case INACTIVE:

                fontCache.a(style.fontColorInactive);
                fontCache.a(batch);
                batch.a(style.fontColorInactive);

                break;
            // Not reached with the three states; a null state throws at the switch itself.
            default: return;
        }

        style.iconBottomButton.a(batch,
                m() + iconPosition.d, n() + iconPosition.e,
                style.iconBottomButton.e(), style.iconBottomButton.f());

    }

    public void setStyle(BottomButtonStyle style){
        if (style == null) throw new IllegalArgumentException("BottomButtonStyle style cannot be null.");
        if (style.font == null) throw new IllegalArgumentException("Missing BottomButtonStyle font.");
        this.style = style;
        // The cache is rebuilt from the new style's font, which the null checks above require.
        this.fontCache = style.font.k();
        e_();
    }

    public void setState(ButtonState state){
        this.state = state;
        a(state.getTouchable());
    }

    public void setCount(int remaining){
        // The current count is the threshold: count 3 with remaining 2 gives INACTIVE. The count
        // text is not changed.
        state = ButtonState.stateFor(getCount(), remaining);
        a(state.getTouchable());
    }
}

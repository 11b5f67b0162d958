/*
 * Touchable widget that draws a "+" followed by an icon over a background and a shadow; any touch
 * on it asks the game's ad manager to show a rewarded ad. Its style is looked up in the skin by
 * name. layout() centres the text and icon as a pair, stores the text in a font cache at scale 2,
 * and takes its preferred size from the background's minimum size. draw() paints the shadow,
 * background, cached text and icon in that order.
 */
package com.fendevik.ru.spelling.widgets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.fendevik.ru.spelling.MainGame;
import com.fendevik.ru.spelling.assets.GameSkin;

public class RewardFlowers extends Widget {
    private BitmapFontCache cache;
    private RewardFlowersStyle style;

    /**
     * Holds the preferred size and is zero until the first layout().
     */
    private final Vector2 size = new Vector2(Vector2.Zero);
    private final String plusText = "+";
    private final GlyphLayout glyphLayout = new GlyphLayout();
    private final Vector2 textPos = new Vector2(Vector2.Zero);
    private final Vector2 iconPos = new Vector2();

    private final float lineScale = 2F;

    private MainGame game;

    public RewardFlowers(MainGame game, GameSkin skin) {
        this(game, skin, "default");
    }

    public RewardFlowers(MainGame game, GameSkin skin, String styleName) {
        this.game = game;
        init();
        setStyle(skin.get(styleName, RewardFlowersStyle.class));
        // The first validate() runs layout() at 0 by 0, so the text positions are off-centre until
        // setSize() invalidates the widget and the next validate() lays it out again at the real
        // size.
        setSize(getPrefWidth(), getPrefHeight());
    }

    private void init() {
        setTouchable(Touchable.enabled);
        // Being a capture listener, it runs before listeners on the target. stop() ends
        // propagation, and returning false means no touchUp follows.
        addCaptureListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.adManager.showRewardedAd();
                event.stop();
                return false;
            }
        });
    }

    @Override
    public void layout() {
        BitmapFont font = cache.getFont();
        float oldScaleX = font.getScaleX();
        float oldScaleY = font.getScaleY();
        font.getData().setScale(lineScale);
        // GlyphLayout.setText() takes its colour from the font, so the cached "+" is white.
        font.setColor(Color.WHITE);

        glyphLayout.setText(font, plusText);
        // With a width of 200, a "+" 30 wide and an icon 60 wide, the text starts at (200 − 30 −
        // 60) / 2 = 55 and the icon at 85.
        textPos.x = (getWidth() - glyphLayout.width - style.icon.getMinWidth()) / 2;
        // With a height of 100 and a cap height of 40, the text top is at 70, so the capitals span
        // 30 to 70.
        textPos.y = (getHeight() + font.getCapHeight()) / 2;
        // The cache keeps the glyphs measured at scale 2, so restoring the font's scale below does
        // not change the cached text.
        cache.setText(glyphLayout, textPos.x, textPos.y);
        iconPos.x = textPos.x + glyphLayout.width;
        iconPos.y = (getHeight() - style.icon.getMinHeight()) / 2;

        font.getData().setScale(oldScaleX, oldScaleY);

        // The preferred size depends only on the background, not on the text or icon.
        size.set(style.background.getMinWidth(), style.background.getMinHeight());
    }

    @Override
    public float getPrefWidth() {
        validate();
        return size.x;
    }

    @Override
    public float getPrefHeight() {
        validate();
        return size.y;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        validate();
        batch.setColor(getColor());

        // The shadow is drawn at its own minimum size, offset 21 left of and 27 below the widget's
        // origin.
        style.shadow.draw(batch, getX() - 21, getY() - 27, style.shadow.getMinWidth(), style.shadow.getMinHeight());
        style.background.draw(batch, getX(), getY(), getWidth(), getHeight());

        // textPos and iconPos are local, so the cache and the icon are placed relative to the
        // widget's origin.
        cache.setPosition(getX(), getY());
        cache.draw(batch);
        style.icon.draw(batch, getX() + iconPos.x, getY() + iconPos.y, style.icon.getMinWidth(), style.icon.getMinHeight());
    }

    public void setStyle(RewardFlowersStyle style) {
        if (style == null) throw new IllegalArgumentException("RewardFlowersStyle style cannot be null.");
        // Only the font is checked here. layout() and draw() use background, shadow and icon directly,
        // so the style must supply all three.
        if (style.font == null) throw new IllegalArgumentException("Missing RewardFlowersStyle font.");
        this.style = style;
        cache = style.font.newFontCache();
    }

    /**
     * The background, shadow and icon must all be set, since layout() and draw() use each of them.
     */
    public static class RewardFlowersStyle {
        public BitmapFont font;
        public Color fontColor;
        public Drawable background, shadow, icon;
    }

}

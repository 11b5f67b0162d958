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

/**
 * A button showing "+" and an icon that asks the ad manager for a rewarded ad when touched.
 */
public class RewardFlowers extends Widget {
    private BitmapFontCache cache;
    private RewardFlowersStyle style;

    private final Vector2 size = new Vector2(Vector2.c);
    private final String plusText = "+";
    private final GlyphLayout glyphLayout = new GlyphLayout();
    private final Vector2 textPos = new Vector2(Vector2.c);
    private final Vector2 iconPos = new Vector2();

    private final float lineScale = 2F;

    private MainGame game;

    public RewardFlowers(MainGame game, GameSkin skin) {
        this(game, skin, "default");
    }

    public RewardFlowers(MainGame game, GameSkin skin, String styleName) {
        this.game = game;
        init();
        setStyle(skin.a(styleName, RewardFlowersStyle.class));
        c(Q(), R());
    }

    private void init() {
        setTouchable(Touchable.enabled);
        c(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Any touch, from any pointer or button, triggers the ad.
                game.adManager.showRewardedAd();
                event.c();
                return false;
            }
        });
    }

    @Override
    public void G() {
        BitmapFont font = cache.c();
        float oldScaleX = font.b();
        float oldScaleY = font.d();
        font.j().a(lineScale);
        font.setColor(Color.c);

        glyphLayout.setText(font, plusText);
        // Text and icon are centred together. With a width of 300, text 40 and icon 100, the text
        // starts at 80 and the icon at 120.
        textPos.d = (o() - glyphLayout.b_3 - style.icon.e()) / 2;
        // The text is placed using the widget's current height, so it lines up only once the
        // widget has its final size.
        textPos.e = (p() + font.f()) / 2;
        cache.a(glyphLayout, textPos.d, textPos.e);
        iconPos.d = textPos.d + glyphLayout.b_3;
        iconPos.e = (p() - style.icon.f()) / 2;

        font.j().a(oldScaleX, oldScaleY);

        // The preferred size is the background drawable's own size; the text does not affect it.
        size.a(style.background.e(), style.background.f());
    }

    @Override
    public float Q() {
        d_();
        return size.d;
    }

    @Override
    public float R() {
        d_();
        return size.e;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        d_();
        batch.setColor(A());

        // The shadow is drawn at its own size, offset by -21 and -27, and before the background so
        // the background covers it.
        style.shadow.draw(batch, m() - 21, n() - 27, style.shadow.e(), style.shadow.f());
        style.background.draw(batch, m(), n(), o(), p());

        cache.a(m(), n());
        cache.draw(batch);
        style.icon.draw(batch, m() + iconPos.d, n() + iconPos.e, style.icon.e(), style.icon.f());
    }

    public void setStyle(RewardFlowersStyle style) {
        if (style == null) throw new IllegalArgumentException("RewardFlowersStyle style cannot be null.");
        // Only the font is checked here. G() and draw() use background, shadow and icon directly,
        // so the style must supply all three.
        if (style.font == null) throw new IllegalArgumentException("Missing RewardFlowersStyle font.");
        this.style = style;
        cache = style.font.k();
    }

    public static class RewardFlowersStyle {
        public BitmapFont font;
        public Color fontColor;
        public Drawable background, shadow, icon;
    }

}

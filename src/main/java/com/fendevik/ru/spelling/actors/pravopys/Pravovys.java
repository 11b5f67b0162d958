/*
 * A scene2d actor that draws the skin drawable named logo, stretched to the actor's bounds and
 * tinted with its colour.
 */
package com.fendevik.ru.spelling.actors.pravopys;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.fendevik.ru.spelling.assets.GameSkin;

/**
 * Логотип главного меню.
 */
public class Pravovys extends Actor {

    private Drawable logo;

    public Pravovys(GameSkin skin) {
        this.logo = skin.getDrawable("logo");
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The batch keeps this colour after draw returns.
        batch.setColor(getColor());
        logo.draw(batch, getX(), getY(), getWidth(), getHeight());
    }
}

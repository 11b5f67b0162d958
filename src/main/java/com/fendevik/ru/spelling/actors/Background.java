/*
 * Scene2d actor that shows one randomly chosen background image and keeps it drifting back and
 * forth forever. The constructor picks the image first, because the chosen orientation decides the
 * animation axis. It then sizes the actor to the image's minimum size.
 */
package com.fendevik.ru.spelling.actors;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.fendevik.ru.spelling.assets.GameSkin;

public class Background extends Actor {

    private Drawable background;
    private boolean vertical;
    private final float distance = 40f;
    private final float duration = 3f;

    public Background(GameSkin skin) {

        loadBackground(skin);
        animate();
        setSize(background.getMinWidth(), background.getMinHeight());
    }

    private void animate() {

        MoveByAction move1, move2;

        if (vertical) {
            move1 = Actions.moveBy(0f, distance, duration);
            move2 = Actions.moveBy(0f, -distance, duration);
        } else {
            move1 = Actions.moveBy(-distance, 0f, duration);
            move2 = Actions.moveBy(distance, 0f, duration);
        }
        // Each cycle moves 40 units one way over 3 seconds and 40 units back over 3 seconds, so
        // the offset returns to zero every 6 seconds.
        addAction(Actions.forever(Actions.sequence(move1, move2)));
    }

    private void loadBackground(GameSkin skin) {

        // случайно выбираем вертикальный или горизонтальный фон и случайный номер картинки
        StringBuilder stringBuilder = new StringBuilder();
        // MathUtils.random(int, int) includes both ends, so a vertical pick yields
        // backgrounds/vert_1 to vert_7 and a horizontal pick yields backgrounds/horiz_1 to
        // horiz_5; the assignment inside the condition stores the coin flip in vertical for
        // animate and isVertical.
        StringBuilder backgroundPath = (vertical = MathUtils.randomBoolean()) ?
                stringBuilder.append("backgrounds/").append("vert_").append(MathUtils.random(1, 7)) :
                stringBuilder.append("backgrounds/").append("horiz_").append(MathUtils.random(1, 5));

        background = skin.getDrawable(backgroundPath.toString());
    }

    public boolean isVertical() {
        return vertical;
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        batch.setColor(getColor());
        background.draw(batch, getX(), getY(), getWidth(), getHeight());
    }
}

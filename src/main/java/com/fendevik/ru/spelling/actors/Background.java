package com.fendevik.ru.spelling.actors;

import com.badlogic.gdx.math.f;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.fendevik.ru.spelling.assets.GameSkin;

public class Background extends Actor {

    private Drawable background;
    private boolean vertical;
    private final float distance = 40f;
    private final float duration = 3f;

    /**
     * Order matters: loadBackground sets vertical, which animate reads. The size is taken from the
     * chosen drawable.
     */
    public Background(GameSkin skin) {

        loadBackground(skin);
        animate();
        c(background.e(), background.f());
    }

    private void animate() {

        com.badlogic.gdx.scenes.scene2d.a.g move1, move2;

        if (vertical) {
            move1 = com.badlogic.gdx.scenes.scene2d.a.a.a(0f, distance, duration);
            move2 = com.badlogic.gdx.scenes.scene2d.a.a.a(0f, -distance, duration);
        } else {
            move1 = com.badlogic.gdx.scenes.scene2d.a.a.a(-distance, 0f, duration);
            move2 = com.badlogic.gdx.scenes.scene2d.a.a.a(distance, 0f, duration);
        }
        // move1 and move2 are opposite offsets of 40 units, each over 3 seconds, so the pair ends
        // where it started.
        a(com.badlogic.gdx.scenes.scene2d.a.a.a(com.badlogic.gdx.scenes.scene2d.a.a.a(move1, move2)));
    }

    private void loadBackground(GameSkin skin) {

        // случайно выбираем вертикальный или горизонтальный фон и случайный номер картинки
        StringBuilder stringBuilder = new StringBuilder();
        // The path comes out as backgrounds/vert_N or backgrounds/horiz_N. The skin needs a
        // drawable for every N the range can produce.
        StringBuilder choppedString = (vertical = f.a()) ?
                stringBuilder.append("backgrounds/").append("vert_").append(f.a(1, 7)) :
                stringBuilder.append("backgrounds/").append("horiz_").append(f.a(1, 5));

        background = skin.f(choppedString.toString());
    }

    public boolean isVertical() {
        return vertical;
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        batch.a(A());
        background.a(batch, m(), n(), o(), p());
    }
}

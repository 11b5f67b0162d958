/*
 * Checks the CockPart actors on the start screen. Each tap gives a part the next colour of the
 * style's otherColors, the eye keeps its colour and shrinks in y when the logo is tapped, and only
 * a touch inside a part's shape changes its colour.
 */
package com.fendevik.ru.spelling.actors.cock;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.fendevik.ru.spelling.GameTest;
import com.fendevik.ru.spelling.actors.pravopys.Pravovys;
import org.junit.Test;

import static org.junit.Assert.*;

public class CockTest extends GameTest {

    @Test
    public void tappedPartTakesTheNextColourAndTheEyeBlinks() {
        start();
        Color[] colours = game.skin.get(Cock.CockStyle.class).otherColors;
        CockPart nose = part("nose"), eye = part("eye");
        // Kept as text because getColor returns the actor's own mutable Color, which would change
        // along with it.
        String eyeColour = eye.getColor().toString();
        tap(nose);
        assertEquals(colours[0], nose.getColor());
        tap(nose);
        assertEquals(colours[1], nose.getColor());
        tap(eye);
        assertEquals(eyeColour, eye.getColor().toString());

        app.tap(one(Pravovys.class));
        // 0.05 s is 3 frames, early enough to catch the eye with its y scale below 0.9.
        app.runSeconds(0.05f);
        assertTrue(eye.getScaleY() < 0.9f);
        app.runSeconds(1);
        // One more second brings the scale back to exactly 1.
        assertEquals(1f, eye.getScaleY(), 0f);
    }

    @Test
    public void onlyATouchInsideAPartsShapePaintsIt() {
        start();
        CockPart horns = part("roga");
        // Local (60, 2) lies inside the part's bounds but outside its shape, while (40, 60) lies
        // inside the shape. Both are tapped through the stage root, whose local coordinates are
        // stage coordinates.
        Vector2 inside = horns.localToStageCoordinates(new Vector2(40, 60)), corner = horns.localToStageCoordinates(new Vector2(60, 2));
        app.tap(stage().getRoot(), corner.x, corner.y);
        // The corner touch leaves the colour at otherColors[1]; only the inside touch moves it on
        // to otherColors[2].
        assertEquals(game.skin.get(Cock.CockStyle.class).otherColors[1], horns.getColor());
        app.tap(stage().getRoot(), inside.x, inside.y);
        assertEquals(game.skin.get(Cock.CockStyle.class).otherColors[2], horns.getColor());
    }

    private CockPart part(String name) {
        for (CockPart part : all(CockPart.class)) if (part.getName().equals(name)) return part;
        fail("no part " + name);
        return null;
    }
}

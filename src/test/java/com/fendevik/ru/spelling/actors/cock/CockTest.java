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
        Color[] colours = game.skin.a(Cock.CockStyle.class).otherColors;
        CockPart nose = part("nose"), eye = part("eye");
        String eyeColour = eye.A().toString();
        tap(nose);
        assertEquals(colours[0], nose.A());
        tap(nose);
        assertEquals(colours[1], nose.A());
        tap(eye);
        assertEquals(eyeColour, eye.A().toString());

        app.tap(one(Pravovys.class));
        app.runSeconds(0.05f);
        assertTrue(eye.y() < 0.9f);
        app.runSeconds(1);
        assertEquals(1f, eye.y(), 0f);
    }

    @Test
    public void onlyATouchInsideAPartsShapePaintsIt() {
        start();
        CockPart horns = part("roga");
        Vector2 inside = horns.b(new Vector2(40, 60)), corner = horns.b(new Vector2(60, 2));
        app.touch(corner.d, corner.e);
        assertEquals(game.skin.a(Cock.CockStyle.class).otherColors[1], horns.A());
        app.touch(inside.d, inside.e);
        assertEquals(game.skin.a(Cock.CockStyle.class).otherColors[2], horns.A());
    }

    private CockPart part(String name) {
        for (CockPart part : all(CockPart.class)) if (part.B().equals(name)) return part;
        fail("no part " + name);
        return null;
    }
}

/*
 * Builds a figure from 24 CockPart actors placed at fixed positions inside this Group, each tinted
 * from the style's palette. The constructor reads the skin's CockStyle, and setStyle creates,
 * places and orders the parts. buildParts then adds them as children and wires input, so the two
 * calls must run in that order. Touching any part except the eye moves that part's tint to the
 * next palette color, and a touch-down anywhere on the container stage makes the eye blink.
 */
package com.fendevik.ru.spelling.actors.cock;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Array;
import com.fendevik.ru.spelling.assets.GameSkin;

public class Cock extends Group {

    private CockStyle style;
    private CockPart eye;
    /**
     * Ordered, typed array whose initial capacity of 24 matches the number of parts setStyle adds.
     */
    private final Array<CockPart> parts = new Array<>(true, 24, CockPart.class);
    /**
     * Stage that receives the blink capture listeners; it must be non-null when the constructor
     * runs.
     */
    private Stage container;

    public Cock(GameSkin skin, Stage container) {
        super();
        this.container = container;
        // Skin.get(Class) looks up the resource registered under the name "default" and throws if
        // there is none.
        setStyle(skin.get(CockStyle.class));
        buildParts();
    }

    // добавляем слушатели на части
    private void buildParts() {
        // Children are added in parts order, so later parts are drawn on top and are tested first
        // for hits.
        for (int partIndex = 0; partIndex < parts.size; ++partIndex) {
            final Actor part = parts.get(partIndex);
            addActor(part); //добавляем part в Cock group

            // глазу нельзя поменять цвет
            if (!part.getName().equals("eye"))
                part.addListener(new InputListener() {

                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        // Color.equals compares channel values, so this match works on the actor's
                        // copied color; a tint that is not in the palette gives -1, which wraps to
                        // index 0.
                        int index = Array.with(style.otherColors).indexOf(part.getColor(), false);
                        // With 6 colors, a part at otherColors[5] goes to (5 + 1) % 6 = 0, back to
                        // the first color.
                        part.setColor(style.otherColors[(index + 1) % style.otherColors.length]); //часть красится в следующий цвет
                        event.stop();  // останавливаем событие, чтобы не перекрасились остальные части
                        // Returning false means this listener gets no touchUp or touchDragged
                        // calls for this touch.
                        return false;
                    }
                });
            else part.setTouchable(Touchable.disabled);

            // глаз моргает на клик по контейнеру
            container.addCaptureListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Capture listeners run before the hit actor's own listeners, so on every
                    // touch-down the eye flattens to 10% height over 0.1 s and returns over 0.1 s,
                    // whatever was touched.
                    eye.addAction(Actions.sequence(Actions.scaleTo(1f, 0.1f, 0.1f),
                            Actions.scaleTo(1f, 1f, 0.1f)));
                    // Returning false leaves the event unhandled and unstopped, so part recoloring
                    // still runs.
                    return false;
                }
            });
        }
    }

    /**
     * Requires otherColors to hold at least six colors, because indices 0 to 5 are read, and every
     * drawable to be non-null, because each CockPart sizes itself from its drawable.
     */
    private void setStyle(CockStyle style) {

        if (style == null) throw new IllegalArgumentException("CockStyle style cannot be null.");
        this.style = style;

        CockPart kopitoLeft = new CockPart("kopitoLeft", style.kopitoLeft, style.otherColors[1]);
        CockPart kolenoLeft = new CockPart("kolenoLeft", style.kolenoLeft, style.otherColors[0]);
        CockPart kopitoMiddle = new CockPart("kopitoMiddle", style.kopitoMiddle, style.otherColors[1]);
        CockPart kolenoMiddle = new CockPart("kolenoMiddle", style.kolenoMiddle, style.otherColors[0]);
        CockPart kopitoRight = new CockPart("kopitoRight", style.kopitoRight, style.otherColors[1]);
        CockPart kolenoRight = new CockPart("kolenoRight", style.kolenoRight, style.otherColors[0]);
        CockPart nogaLeftBack = new CockPart("nogaLeftBack", style.nogaLeftBack, style.otherColors[1]);
        CockPart boobs = new CockPart("boobs", style.boobs, style.otherColors[3]);
        CockPart bodyLeft = new CockPart("bodyLeft", style.bodyLeft, style.otherColors[2]);
        CockPart bodyRight = new CockPart("bodyRight", style.bodyRight, style.otherColors[2]);
        CockPart bodyCenter = new CockPart("bodyCenter", style.bodyCenter, style.otherColors[0]);
        CockPart nogaLeft = new CockPart("nogaLeft", style.nogaLeft, style.otherColors[1]);
        CockPart nogaRight = new CockPart("nogaRight", style.nogaRight, style.otherColors[1]);
        CockPart hvostVerh = new CockPart("hvostVerh", style.hvostVerh, style.otherColors[0]);
        CockPart hvostNiz = new CockPart("hvostNiz", style.hvostNiz, style.otherColors[4]);
        CockPart oshejnik = new CockPart("oshejnik", style.oshejnik, style.otherColors[4]);
        CockPart dingDong = new CockPart("dingDong", style.dingDong, style.otherColors[3]);
        CockPart neck = new CockPart("neck", style.neck, style.otherColors[1]);
        CockPart nose = new CockPart("nose", style.nose, style.otherColors[5]);
        CockPart roga = new CockPart("roga", style.roga, style.otherColors[1]);
        CockPart headVerh = new CockPart("headVerh", style.headVerh, style.otherColors[0]);
        CockPart headNiz = new CockPart("headNiz", style.headNiz, style.otherColors[2]);
        CockPart ear = new CockPart("ear", style.ear, style.otherColors[1]);
        // The eye gets no tint and keeps the actor's default white; its name makes CockPart draw
        // it with scale applied.
        eye = new CockPart("eye", style.eye, null);

        // Positions are in this group's coordinates, while each polygon is in the part's own
        // coordinates, with the drawable's bottom-left at 0,0.
        kopitoLeft.setPosition(46f, 3f);
        kolenoLeft.setPosition(47f, 56f);
        kolenoLeft.setPolygon(new float[]{ 0,18, 121,18, 121,143, 0,143
        });

        kopitoMiddle.setPosition(260f, 16f);
        kolenoMiddle.setPosition(204f, 63f);
        // Vertices may lie outside the drawable's box, as -25,132 does, and such points still
        // count as hits because hit tests only the polygon.
        kolenoMiddle.setPolygon(new float[]{ 0,16, 97,16, 53,133, -25,132 });

        kopitoRight.setPosition(638f, 13f);
        kolenoRight.setPosition(579f, 47f);
        kolenoRight.setPolygon(new float[]{ 0,18, 103,18, 103,111, 0,111 });

        nogaLeftBack.setPosition(186f, 185f);
        nogaLeftBack.setPolygon(new float[]{ -24,9, 75,13, 34,72, -4,58 });

        boobs.setPosition(213f, 160f);
        boobs.setPolygon(new float[]{ 6,97, 62,9, 148,19, 199,106, 57,144 });

        bodyLeft.setPosition(66f, 390f);
        bodyLeft.setPolygon(new float[]{ 28,67, 158,137, 191,70, 349,114, 350,239, 77,239 });

        bodyRight.setPosition(394f, 154f);
        bodyRight.setPolygon(new float[]{ 5,79, 166,26, 87,129, 209,271, 230,87, 309,249, 94,311 });

        bodyCenter.setPosition(50f, 234f);
        bodyCenter.setPolygon(new float[]{ 369,265, 210,219, 265,106, 223,71,
                357,28, 432,230, 626,184, 545,310, 372,341 });

        nogaLeft.setPosition(25f, 185f);
        nogaLeft.setPolygon(new float[]{ 35,108, 60,18, 133,23, 279,157,
                195,332, 72,256, 112,171 });

        nogaRight.setPosition(483f, 139f);
        nogaRight.setPolygon(new float[]{ 94,23, 182,25, 187,145, 136,92, 118,277, 4,141 });

        hvostVerh.setPosition(5f, 344f);
        hvostVerh.setPolygon(new float[]{ 1,71, 126,21, 79,108, 137,282, 1,244 });

        hvostNiz.setPosition(2f, 255f);
        hvostNiz.setPolygon(new float[]{ 0,0, 136,102, 62,127, 0,130 });

        oshejnik.setPosition(604f, 394f);
        oshejnik.setPolygon(new float[]{ 63,22, 104,15, 124,49, 18,159, 4,151 });

        dingDong.setPosition(711f, 363f);
        dingDong.setPolygon(new float[]{ -7,29, 0,-24, 96,18, 87,61, 14,69 });

        neck.setPosition(613f, 424f);
        neck.setPolygon(new float[]{ 122,24, 164,106, 63,176, 8,133 });

        // The nose, the eye and the three kopito parts get no polygon, so their hits use the full
        // drawable rectangle.
        nose.setPosition(869f, 635f);

        roga.setPosition(709f, 699f);
        roga.setPolygon(new float[]{ 0,0, 68,21, 83,89, -23,89 });

        headVerh.setPosition(707f, 635f);
        headVerh.setPolygon(new float[]{ 8,64, 161,20, 161,120 });

        headNiz.setPosition(674f, 518f);
        headNiz.setPolygon(new float[]{ 2,79, 105,19, 205,134, 39,179 });

        ear.setPosition(574f, 623f);
        ear.setPolygon(new float[]{ -20,-2, 105,6, 147,77, -7,118 });

        eye.setPosition(762f, 693f);

        /**
         * Добавляем все части в массив parts[], эти же самые части будут добавляться в Cock в buildParts().
         * Очередность добавления частей это очередность z-index: чем раньше добавляю, тем дальше часть находится.
         */
        parts.add(kopitoLeft);
        parts.add(kolenoLeft);
        parts.add(kopitoMiddle);
        parts.add(kolenoMiddle);
        parts.add(kopitoRight);
        parts.add(kolenoRight);
        parts.add(nogaLeftBack);
        parts.add(boobs);
        parts.add(bodyLeft);
        parts.add(bodyRight);
        parts.add(bodyCenter);
        parts.add(nogaLeft);
        parts.add(nogaRight);
        parts.add(hvostVerh);
        parts.add(hvostNiz);
        parts.add(oshejnik);
        parts.add(dingDong);
        parts.add(neck);
        parts.add(nose);
        parts.add(roga);
        parts.add(headVerh);
        parts.add(headNiz);
        parts.add(ear);
        parts.add(eye);
    }

    /**
     * Style loaded from the skin JSON, which fills these public fields by name: one drawable per
     * part plus the palette.
     */
    public static class CockStyle {
        public Drawable kopitoLeft, kolenoLeft, kopitoMiddle, kolenoMiddle, kopitoRight,
                kolenoRight, nogaLeftBack, boobs, bodyLeft, bodyRight, bodyCenter, nogaLeft, nogaRight, hvostVerh,
                hvostNiz, oshejnik, dingDong, neck, nose, roga, headVerh, headNiz, ear, eye;

        /**
         * Palette for starting tints and touch recoloring; a touch steps a part through every
         * entry in array order.
         */
        public Color[] otherColors;
    }
}

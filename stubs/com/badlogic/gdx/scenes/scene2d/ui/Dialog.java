// Stand-in for libGDX's Dialog (a Window with content and button tables; a click on a registered button calls result).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import java.util.HashMap;
import java.util.Map;

public class Dialog extends Window {
    private final Table contentTable, buttonTable;
    private final Map<Actor, Object> values = new HashMap<>();
    private boolean cancelHide;

    public Dialog(String title, Skin skin, String windowStyleName) {
        super(title, skin, windowStyleName);
        contentTable = new Table(skin);
        buttonTable = new Table(skin);
        e(contentTable);
        ab();
        e(buttonTable);
        buttonTable.a(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                while (actor != null && actor != buttonTable && !values.containsKey(actor)) actor = actor.getParent();
                if (actor == null || !values.containsKey(actor)) return;
                cancelHide = false;
                b(values.get(actor));
                if (!cancelHide) V();
                cancelHide = false;
            }
        });
    }

    /** result: called with the value registered for the clicked button */
    protected void b(Object object) {
    }

    /** setObject */
    public void a(Actor actor, Object object) {
        values.put(actor, object);
    }

    /** show: fades in, centred on the stage */
    public Dialog b(Stage stage) {
        a(stage, Actions.a(Actions.a(0f), Actions.b(0.4f, Interpolation.e)));
        a(Math.round((stage.j() - o()) / 2), Math.round((stage.getHeight() - p()) / 2));
        return this;
    }

    /** show(Stage, Action): packs the dialog, adds it to the stage and runs the action */
    public Dialog a(Stage stage, Action action) {
        c();
        f_();
        stage.b(this);
        if (action != null) a(action);
        return this;
    }

    /** hide(Action): runs the action, then removes the dialog */
    public void b(Action action) {
        if (action != null) a(Actions.a(action, Actions.a()));
        else remove();
    }

    /** hide: fades out, then removes the dialog */
    public void V() {
        b(Actions.a(0.4f, Interpolation.e));
    }

    /** cancel: the dialog stays after the current result call */
    public void W() {
        cancelHide = true;
    }

    /** getContentTable */
    public Table P() {
        return contentTable;
    }

    /** getButtonTable */
    public Table U() {
        return buttonTable;
    }
}

// Stand-in for libGDX's Button (a Table that toggles checked on click and fires a ChangeEvent when that changes).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Button extends Table {
    private boolean checked, disabled;

    Button(ButtonStyle style, Skin skin) {
        super(skin);
        if (style == null) throw new IllegalArgumentException("style cannot be null.");
        a(Touchable.enabled);
        a(style.up);
        a(new ClickListener() {
            @Override
            public void b(InputEvent event, float x, float y) {
                if (!disabled) Button.this.d(!checked);
            }
        });
    }

    /** setChecked: fires a ChangeEvent when the state changes, and reverts if the event is cancelled */
    public void d(boolean isChecked) {
        if (checked == isChecked) return;
        checked = isChecked;
        if (fire(new ChangeListener.ChangeEvent())) checked = !isChecked;
    }

    /** setDisabled */
    public void e(boolean disabled) {
        this.disabled = disabled;
    }

    /** isChecked */
    public boolean M() {
        return checked;
    }

    public static class ButtonStyle {
        public Drawable up, down, over, checked, checkedOver, disabled;
    }
}

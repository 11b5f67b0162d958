package com.fendevik.ru.spelling.widgets;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.fendevik.ru.spelling.assets.GameSkin;

/**
 * Holds a Menu and a FAB in one group. Both are placed by their bottom-right corners, and the
 * group itself reports a preferred size of 0 x 0.
 */
public class FABtoMenu extends WidgetGroup {
    private FABtoMenuStyle style;
    private FAB fab;
    private Menu menu;
    private final Vector2 prefSize = new Vector2();

    public FABtoMenu(GameSkin skin) {
        this(skin.a(FABtoMenuStyle.class));
    }

    public FABtoMenu(FABtoMenuStyle style) {
        init();
        setStyle(style);
        c(Q(), R());
    }

    private void init() {
        setTouchable(Touchable.enabled);
    }

    private void setStyle(FABtoMenuStyle style) {
        if (style == null) throw new IllegalArgumentException("style cannot be null.");
        this.style = style;
        // The menu is built with a null app bar.
        menu = new Menu(style.menuStyle, null);
        menu.a("menuFAB");
        fab = new FAB(style.fabStyle);
        fab.a("fab");
        c(menu);
        c(fab);
        g_();
    }

    public FAB getFab(){
        return fab;
    }

    @Override
    public float Q() {
        d_();
        return prefSize.d;
    }

    @Override
    public float R() {
        d_();
        return prefSize.e;
    }

    public Menu getMenu(){
        return menu;
    }

    @Override
    public void draw (Batch batch, float parentAlpha) {
        super.draw(batch,parentAlpha);
    }

    @Override
    public void c_() {
        // 20 = bottom | right alignment
        menu.c(menu.Q(),menu.R());
        // The menu's corner is 48 in from the right edge and 48 up. The FAB's corner is at 72 and
        // 72, so it sits 24 further in on both axes, over the menu's corner.
        menu.a(o() - 48, 48, 20);

        fab.c(fab.Q(),fab.R());
        fab.a(o()-72, 72, 20);

        // Zeroing prefSize makes Q() and R() return 0, so this group asks its parent for no space
        // of its own.
        prefSize.a(0,0);
    }

    public static class FABtoMenuStyle{
        FAB.FABStyle fabStyle;
        Menu.MenuStyle menuStyle;

        public FABtoMenuStyle(){

        }

        public FABtoMenuStyle(FAB.FABStyle fabStyle, Menu.MenuStyle menuStyle){
            this.fabStyle = fabStyle;
            this.menuStyle = menuStyle;
        }
    }
}

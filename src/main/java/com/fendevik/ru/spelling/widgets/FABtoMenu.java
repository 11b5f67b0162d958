/*
 * Shows a floating action button and a Menu together in one touchable group. Setting the style
 * builds both children from the two sub-styles and adds them as children. The menu is added first,
 * so the button is drawn above it and is hit-tested before it. layout() sizes each child to its
 * own preferred size and pins its bottom-right corner at a fixed offset from the group's right
 * edge.
 */
package com.fendevik.ru.spelling.widgets;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.utils.Align;
import com.fendevik.ru.spelling.assets.GameSkin;

public class FABtoMenu extends WidgetGroup {
    private FABtoMenuStyle style;
    private FAB fab;
    private Menu menu;
    private final Vector2 prefSize = new Vector2();

    public FABtoMenu(GameSkin skin) {
        this(skin.get(FABtoMenuStyle.class));
    }

    public FABtoMenu(FABtoMenuStyle style) {
        init();
        setStyle(style);
        // getPrefWidth() runs validate() and so layout(), which leaves prefSize at zero, so the
        // group starts at 0 by 0 and its children hang left of its origin until a parent gives it
        // a width.
        setSize(getPrefWidth(), getPrefHeight());
    }

    private void init() {
        setTouchable(Touchable.enabled);
    }

    private void setStyle(FABtoMenuStyle style) {
        if (style == null) throw new IllegalArgumentException("style cannot be null.");
        this.style = style;
        // The menu gets no ApplicationBar here; only the style is passed through.
        menu = new Menu(style.menuStyle, null);
        menu.setName("menuFAB");
        fab = new FAB(style.fabStyle);
        fab.setName("fab");
        // The add order matters: scene2d draws children first to last and hit-tests them last to
        // first, so the button stays on top of the open menu.
        addActor(menu);
        addActor(fab);
        invalidate();
    }

    public FAB getFab(){
        return fab;
    }

    @Override
    public float getPrefWidth() {
        validate();
        return prefSize.x;
    }

    @Override
    public float getPrefHeight() {
        validate();
        return prefSize.y;
    }

    public Menu getMenu(){
        return menu;
    }

    @Override
    public void draw (Batch batch, float parentAlpha) {
        super.draw(batch,parentAlpha);
    }

    @Override
    public void layout() {
        menu.setSize(menu.getPrefWidth(),menu.getPrefHeight());
        // With a width of 400, the menu's bottom-right corner lands at (352, 48) and the button's
        // at (328, 72), so the button sits 24 left of and 24 above the menu's corner.
        menu.setPosition(getWidth() - 48, 48, Align.bottomRight);

        fab.setSize(fab.getPrefWidth(),fab.getPrefHeight());
        fab.setPosition(getWidth()-72, 72, Align.bottomRight);

        // Zeroing prefSize makes getPrefWidth() and getPrefHeight() return 0, so this group asks its parent for no space
        // of its own.
        prefSize.set(0,0);
    }

    /**
     * Both fields stay null with the no-argument constructor and are handed straight to the Menu
     * and FAB constructors, so both must be filled before use.
     */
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

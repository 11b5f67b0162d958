package com.fendevik.ru.spelling.widgets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.badlogic.gdx.scenes.scene2d.utils.ArraySelection;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.OrderedSet;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.fendevik.ru.spelling.assets.GameSkin;

/**
 * A select box (aka a drop-down list) allows a user to choose one of a number of values from a list. When inactive, the selected
 * value is displayed. When activated, it shows the list of values that may be selected.
 * <p/>
 * The preferred size of the select box is determined by the maximum text bounds of the items and the size of the
 * {@link SelectBoxCenterStyle#background}.
 */
public class SelectBoxCenter<T> extends Widget {
    /**
     * Shared by every instance. ItemListPane.a(Batch, float) fills it with the owner's current
     * position and compares it with the position stored when the list was shown.
     */
    static final Vector2 tempCoords = new Vector2();
    final Array<T> items;
    final ArraySelection<T> selection;
    boolean disabled;
    SelectBoxCenterStyle style;
    ItemListPane<T> list;
    boolean shown = false;
    private float prefWidth, prefHeight;
    private ClickListener clickListener;
    /**
     * Applied to the style's font only while measuring and drawing, and restored afterwards. The
     * font object belongs to the style and may be shared with other widgets.
     */
    private final float fontScale = 1.6f;
    /**
     * Reused on every draw of the selected text, so no layout is allocated per frame.
     */
    private GlyphLayout layout = new GlyphLayout();

    public SelectBoxCenter(GameSkin assets) {
        this(assets.a(SelectBoxCenterStyle.class));
    }

    public SelectBoxCenter(SelectBoxCenterStyle style) {
        items = new Array<T>();
        selection = new ArraySelection<T>(items);

        setStyle(style);
        c(Q(), R());

        selection.a(this);
        selection.a(true);

        list = new ItemListPane<T>(this);

        clickListener = new ClickListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // On pointer 0 only button 0 opens the list. Other pointers are accepted with any
                // button.
                if (pointer == 0 && button != 0) return false;
                if (disabled) return false;
                // A click toggles the list, so clicking the box while the list is open closes it.
                if (list.g()) {
                    hideList();
                } else {
                    showList();
                }
                return true;
            }
        };
        a(clickListener);
    }

    // Computes the preferred size from the font, the background and the widest item.
    @Override
    public void G() {
        Drawable background = style.background;
        BitmapFont font = style.font;

        float oldScale = font.b();
        font.j().a(fontScale);

        if (background != null)
            prefHeight = Math.max(background.c() + background.d() + font.f() - font.g() * 2, background.f());
        else
            prefHeight = font.f() - font.g() * 2;

        Pool pool = Pools.a(GlyphLayout.class);
        GlyphLayout layout = (GlyphLayout) pool.c();
        float maxItemWidth = 0;
        for (int i = 0; i < items.b; i++) {
            layout.a(font, itemText(items.a(i)));
            maxItemWidth = Math.max(layout.b_3, maxItemWidth);
        }
        pool.a(layout);
        prefWidth = maxItemWidth;
        if (background != null) prefWidth += background.a() + background.b();

        List2.ListStyle2 listStyle = style.listStyle;
        ScrollPane.ScrollPaneStyle scrollStyle = style.scrollStyle;

        // The 48 matches the text inset used in draw when there is no background. For example, a
        // widest item of 200 gives a list width of 248 before the scroll pane padding is added.
        float listWidth = maxItemWidth + 48;
        if (scrollStyle.background != null) listWidth += scrollStyle.background.a() + scrollStyle.background.b();

        // list is still null while the constructor sets the style and first size, because the pane
        // is created after those calls.
        if (list == null || !list.ag()) {
            listWidth += Math.max(style.scrollStyle.vScroll != null ? style.scrollStyle.vScroll.e() : 0,
                    style.scrollStyle.vScrollKnob != null ? style.scrollStyle.vScrollKnob.e() : 0);
        }

        // The box is never narrower than its drop-down list.
        prefWidth = Math.max(prefWidth, listWidth);
        font.j().a(oldScale);
    }

    public T getSelected() {
        return selection.c();
    }

    public int getSelectedIndex() {
        OrderedSet<T> selected = selection.b();
        // Returns -1 when the selection is empty. Otherwise it returns the position of the
        // selected item in items.
        return selected.a == 0 ? -1 : items.b((T) selected.b(), false);
    }

    public void showList() {
        // An empty select box never opens a list.
        if (items.b == 0) return;
        list.showOnStage(f());
    }

    public void hideList() {
        list.hideList();
    }

    @Override
    public float Q() {
        d_();
        return prefWidth;
    }

    @Override
    public float R() {
        d_();
        return prefHeight;
    }

    @Override
    public void a(Batch batch, float parentAlpha) {
        d_();

        Drawable background;
        // Priority is disabled, then open, then over, then normal. A state whose drawable is null
        // falls through to the next one.
        if (disabled && style.backgroundDisabled != null)
            background = style.backgroundDisabled;
        else if (list.g() && style.backgroundOpen != null)
            background = style.backgroundOpen;
        else if (clickListener.d() && style.backgroundOver != null)
            background = style.backgroundOver;
        else if (style.background != null)
            background = style.background;
        else
            background = null;

        BitmapFont font = style.font;
        Color fontColor;
        if (disabled && style.disabledFontColor != null)
            fontColor = style.disabledFontColor;
        else
            fontColor = style.fontColor;

        float oldScale = font.b();
        font.j().a(fontScale);

        final Color color = A();
        final float x = m();
        final float y = n();
        float width = o();
        final float height = p();
        batch.a(color.I, color.J, color.K, color.L * parentAlpha);
        if (background != null) background.a(batch, x, y, width, height);

        final T selected = selection.c();
        if (selected != null) {
            final String string = itemText(selected);
            final float startX, textY;
            if (background != null) {
                // width becomes the inner width, so truncation with "..." happens inside the
                // background padding.
                width -= background.a() + background.b();
                float bgHeight = height - (background.d() + background.c());
                startX = x + background.a();
                // The offset is truncated to a whole number, so 55.75 becomes 55.
                textY = y + (int) (bgHeight / 2 + background.d() + font.j().i / 2);
            } else {
                // Without a background the text starts at a fixed 48 inset.
                startX = x + 48;
                textY = y + (int) (height / 2 + font.j().i / 2);
            }
            font.a(fontColor.I, fontColor.J, fontColor.K, fontColor.L * parentAlpha);

            layout.a(font, string, 0, string.length(), font.a(), width, 8, false, "...");

            font.a(batch, layout, startX, textY);
        }

        // The shared font is restored even though this widget changed its scale.
        font.j().a(oldScale);
    }

    /**
     * Set the max number of items to display when the select box is expanded. If set to 0 or less (the default), all items
     * are shown.
     */
    public void setMaxListCount(int maxListCount) {
        // Read by showOnStage when it sizes the pane. Values of 0 or less show every item.
        list.maxListCount = maxListCount;
    }

    /**
     * Called when the list is shown. Fades the list in.
     */
    protected void showAnimated(Actor actor, boolean onPointDown) {
        // Alpha starts at 0 so the 0.3 second fade always begins fully transparent.
        actor.A().L = 0;
        actor.a(Actions.b(0.3f, Interpolation.e));
        shown = true;
    }

    /**
     * Called when the list is closed. Fades the list out and removes it.
     */
    protected void hideAnimated(Actor actor) {
        actor.A().L = 1;
        actor.a(Actions.a(Actions.a(0.15f, Interpolation.e), Actions.a()));
        shown = false;
    }

    @Override
    protected void a(Stage stage) {
        // When the box leaves the stage, its drop-down is hidden as well instead of staying behind
        // on its own.
        if (stage == null) list.hideList();
        super.a(stage);
    }

    public void setStyle(SelectBoxCenterStyle style) {
        if (style == null) throw new IllegalArgumentException("style cannot be null.");
        this.style = style;
        if (list != null) {
            list.a(style.scrollStyle);
            list.list.setStyle(style.listStyle);
        }
        e_();
    }

    /**
     * Set the items displayed in the select box.
     */
    public void setItems(T... newItems) {
        if (newItems == null) throw new IllegalArgumentException("newItems cannot be null.");
        // The old width is captured before the items change. The parent is re-laid out only when
        // the preferred width actually differs afterwards.
        float oldPrefWidth = Q();

        items.d();
        items.a(newItems);
        selection.a();

        list.list.setItems(items);
        J();

        if (oldPrefWidth != Q()) e_();
    }

    /**
     * Sets the selection to only the passed item. If the item is not a possible choice, the first item is selected, or the
     * selection is cleared when there are no items.
     */
    public void setSelected(T item) {
        if (items.a(item, false))
            selection.b(item);
        else if (items.b > 0)
            selection.b(items.c());
        else
            selection.g();
    }

    protected String itemText(T item) {
        return item.toString();
    }

    /**
     * Scrollable list of items that drops down from the select box.
     */
    static class ItemListPane<T> extends ScrollPane {
        final List2<T> list;
        int maxListCount;
        private final SelectBoxCenter<T> owner;
        private Actor previousFocus;
        private InputListener hideListener;
        /**
         * Holds the owner's position at the moment the list was shown.
         */
        private final Vector2 tmpVector = new Vector2();

        public ItemListPane(final SelectBoxCenter<T> owner) {
            super(null, owner.style.scrollStyle);
            this.owner = owner;

            c(false, false);
            d(false);
            b(true, false);

            list = new List2<T>(owner.style.listStyle) {
                @Override
                protected String toText(T item) {
                    return owner.itemText(item);
                }
            };

            // Rows ignore touches while the list is hidden. showOnStage enables them and hideList
            // disables them again.
            list.a(Touchable.disabled);

            e(list);

            list.a(new ClickListener() {
                @Override
                public boolean a(InputEvent event, float x, float y) {
                    // The row is counted from the top and capped at the last index. For example,
                    // (300 - 50) / 60 gives row 4, which becomes 2 when there are 3 items.
                    list.setSelectedIndex(Math.min(owner.items.b - 1, (int) ((list.p() - y) / list.getItemHeight())));
                    return true;
                }

                @Override
                public void b(InputEvent event, float x, float y) {
                    // The owner's selection changes only here, not on touch-down.
                    owner.selection.a(list.getSelected());
                    hideList();
                }
            });

            a(new InputListener() {
                @Override
                public void b(InputEvent event, float x, float y, int pointer, Actor fromActor) {
                    // If the other actor is null or lies outside this pane, the highlight falls
                    // back to the owner's current selection.
                    if (fromActor == null || !ItemListPane.this.b(fromActor)) list.getSelector().b(owner.getSelected());
                }
            });

            hideListener = new InputListener() {
                @Override
                public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                    Actor target = event.e();
                    // Touches inside the pane are left alone. Any other touch on the stage
                    // restores the highlight and closes the list.
                    if (ItemListPane.this.b(target)) return false;
                    list.getSelector().b(owner.getSelected());
                    hideList();
                    event.c();

                    return false;
                }
            };
        }

        @Override
        public void a(float delta) {
            super.a(delta);
            C();
        }

        @Override
        public void a(Batch batch, float parentAlpha) {
            // Hide the list when the select box has moved since the list was shown.
            owner.b(SelectBoxCenter.tempCoords.a(0f, 0f));
            // Any change in the owner's position since showing closes the list.
            if (!SelectBoxCenter.tempCoords.equals(tmpVector)) hideList();
            super.a(batch, parentAlpha);
        }

        public void showOnStage(Stage stage) {
            if (list.i()) return;

            stage.b(hideListener);
            stage.a(hideListener);
            stage.b(this);
            owner.b(tmpVector.a(0f, 0f));

            float itemHeight = list.getItemHeight();
            // For example, 10 items, maxListCount 5 and itemHeight 60 give 300, plus the vertical
            // padding of both backgrounds.
            float height = (maxListCount <= 0 ? owner.items.b : Math.min(maxListCount, owner.items.b)) * itemHeight;
            Drawable bg = X().background;
            if (bg != null) height += bg.c() + bg.d();
            Drawable listBg = list.getStyle().background;
            if (listBg != null) height += listBg.c() + listBg.d();

            float y;
            // The vertical offset depends on the selected row: two item heights for the first row,
            // none for the last, one for the others.
            if (owner.getSelectedIndex() == 0) {
                b(tmpVector.d - (bg == null ? 0 : bg.a()));
                y = tmpVector.e - (itemHeight * 2);
            } else if (owner.getSelectedIndex() == owner.items.b - 1) {
                b(tmpVector.d - (bg == null ? 0 : bg.a()));
                y = tmpVector.e;
            } else {
                b(tmpVector.d - (bg == null ? 0 : bg.a()));
                y = tmpVector.e - list.getItemHeight();
            }

            c(y - (bg == null ? 0 : bg.d()));
            e(height);
            d_();
            float maxX = Math.max(Q(), owner.o());
            if (R() > height && !ag())
                maxX += af();
            d(maxX);
            d_();

            // Scrolls to the middle of the selected row. For example, 300 - 2 * 60 - 30 = 150.
            a(0, list.p() - owner.getSelectedIndex() * itemHeight - itemHeight / 2, 0, 0, true, true);
            aa();

            // The focus is remembered only if it lies outside this pane, so hideList can hand it
            // back.
            previousFocus = null;
            Actor actor = stage.h();
            if (actor != null && !actor.a((Actor) this)) previousFocus = actor;
            stage.e(this);

            // The highlight is reset to the current selection on every show.
            list.getSelector().b(owner.getSelected());
            list.a(Touchable.enabled);

            c();

            owner.showAnimated(this, true);
        }

        public void hideList() {
            if (!list.i() || !g()) return;

            list.a(Touchable.disabled);
            Stage stage = f();
            if (stage != null) {
                stage.b(hideListener);
                if (previousFocus != null && previousFocus.f() == null) previousFocus = null;
                Actor actor = stage.h();
                // Focus is given back only if nothing is focused or the focus is still inside the
                // pane.
                if (actor == null || b(actor)) stage.e(previousFocus);
            }
            c();

            owner.hideAnimated(this);
        }
    }

    public static class SelectBoxCenterStyle {

        public Drawable background;
        public ScrollPane.ScrollPaneStyle scrollStyle;
        public List2.ListStyle2 listStyle;
        public BitmapFont font;
        public Color fontColor = new Color(1, 1, 1, 1), disabledFontColor;
        public Drawable backgroundOver, backgroundOpen;
        public Drawable backgroundDisabled;

        public SelectBoxCenterStyle() {
        }

        public SelectBoxCenterStyle(BitmapFont font, Color fontColor, Drawable background, ScrollPane.ScrollPaneStyle scrollStyle, List2.ListStyle2 listStyle) {
            this.background = background;
            this.scrollStyle = scrollStyle;
            this.listStyle = listStyle;
            this.font = font;
            this.fontColor.a(fontColor);
        }

        /**
         * The colors and both nested styles are new copies. The font and the drawables are the
         * same objects as in the source style.
         */
        public SelectBoxCenterStyle(SelectBoxCenterStyle style) {
            this.font = style.font;
            this.fontColor.a(style.fontColor);
            if (style.disabledFontColor != null)
                this.disabledFontColor = new Color(style.disabledFontColor);

            this.background = style.background;
            this.backgroundOver = style.backgroundOver;
            this.backgroundOpen = style.backgroundOpen;
            this.backgroundDisabled = style.backgroundDisabled;
            this.scrollStyle = new ScrollPane.ScrollPaneStyle(style.scrollStyle);
            this.listStyle = new List2.ListStyle2(style.listStyle);
        }
    }
}

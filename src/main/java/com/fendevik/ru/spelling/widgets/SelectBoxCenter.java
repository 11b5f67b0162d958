/*
 * A drop-down select widget. When closed, it draws the selected item's text over a background
 * chosen by its state, and a touch opens or closes an ItemListPane that sits on the stage as a
 * scrolling List2. One items array is shared by the ArraySelection, which is required to keep an
 * item selected, and by the pane's list. The font scale is set to 1.6 only during layout and draw
 * and is then restored. showOnStage adds a stage capture listener and fades the pane in; picking
 * an item, touching outside, moving the box or leaving the stage calls hideList, which removes the
 * listener, restores scroll focus and fades out to removal.
 */
package com.fendevik.ru.spelling.widgets;

import com.badlogic.gdx.Input;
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
import com.badlogic.gdx.utils.Align;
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
     * Shared by every instance. ItemListPane.draw(Batch, float) fills it with the owner's current
     * position and compares it with the position stored when the list was shown.
     */
    static final Vector2 tempCoords = new Vector2();
    /**
     * The selection and list.list hold this same array, so setItems refills it in place instead of
     * replacing it.
     */
    final Array<T> items;
    final ArraySelection<T> selection;
    /**
     * When true, touches do not open the list, and the disabled background and font color are used
     * if the style sets them.
     */
    boolean disabled;
    SelectBoxCenterStyle style;
    ItemListPane<T> list;
    /**
     * Flipped when the fade animation starts, not when it ends.
     */
    boolean shown = false;
    /**
     * Filled by layout(); the getters call validate() first, so they reflect the current items and
     * style.
     */
    private float prefWidth, prefHeight;
    private ClickListener clickListener;
    private final float fontScale = 1.6f;
    /**
     * Reused by draw on each call, separate from the pooled layout used for measuring in layout().
     */
    private GlyphLayout layout = new GlyphLayout();

    public SelectBoxCenter(GameSkin skin) {
        this(skin.get(SelectBoxCenterStyle.class));
    }

    public SelectBoxCenter(SelectBoxCenterStyle style) {
        items = new Array<T>();
        selection = new ArraySelection<T>(items);

        // setStyle must come first because getPrefWidth validates, and layout() reads the style;
        // list is still null here, so layout adds the scrollbar width.
        setStyle(style);
        setSize(getPrefWidth(), getPrefHeight());

        // Makes the selection fire its change events from this widget.
        selection.setActor(this);
        selection.setRequired(true);

        // Built after the style is set because the pane's constructor reads owner.style.
        list = new ItemListPane<T>(this);

        clickListener = new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // On pointer 0 only the left button opens the list. Other pointers are accepted with
                // any button.
                if (pointer == 0 && button != Input.Buttons.LEFT) return false;
                if (disabled) return false;
                if (list.hasParent()) {
                    hideList();
                } else {
                    showList();
                }
                // Returning true claims the touch, so the ClickListener keeps tracking it and
                // isOver() works in draw.
                return true;
            }
        };
        addListener(clickListener);
    }

    // Computes the preferred size from the font, the background and the widest item.
    @Override
    public void layout() {
        Drawable background = style.background;
        BitmapFont font = style.font;

        float oldScale = font.getScaleX();
        // Measuring at the same scale that draw uses keeps the preferred size in step with the
        // drawn text.
        font.getData().setScale(fontScale);

        // Example: capHeight 30, descent -8, background top and bottom 10 each give 10+10+30+16 =
        // 66, or the background's min height if that is larger.
        if (background != null)
            prefHeight = Math.max(background.getTopHeight() + background.getBottomHeight() + font.getCapHeight() - font.getDescent() * 2, background.getMinHeight());
        else
            prefHeight = font.getCapHeight() - font.getDescent() * 2;

        // A pooled GlyphLayout measures every item; it goes back to the pool before prefWidth is
        // used.
        Pool<GlyphLayout> pool = Pools.get(GlyphLayout.class);
        GlyphLayout layout = pool.obtain();
        float maxItemWidth = 0;
        for (int i = 0; i < items.size; i++) {
            layout.setText(font, itemText(items.get(i)));
            maxItemWidth = Math.max(layout.width, maxItemWidth);
        }
        pool.free(layout);
        prefWidth = maxItemWidth;
        if (background != null) prefWidth += background.getLeftWidth() + background.getRightWidth();

        List2.ListStyle2 listStyle = style.listStyle;
        ScrollPane.ScrollPaneStyle scrollStyle = style.scrollStyle;

        // Example: widest item 200, background sides 10+10 give prefWidth 220; the list needs
        // 200+48 = 248 plus a 12-wide scrollbar = 260, so prefWidth becomes 260.
        float listWidth = maxItemWidth + 48;
        if (scrollStyle.background != null) listWidth += scrollStyle.background.getLeftWidth() + scrollStyle.background.getRightWidth();

        // During the first layout, called from the constructor, list is null, so the scrollbar
        // width is counted.
        if (list == null || !list.isScrollingDisabledY()) {
            listWidth += Math.max(style.scrollStyle.vScroll != null ? style.scrollStyle.vScroll.getMinWidth() : 0,
                    style.scrollStyle.vScrollKnob != null ? style.scrollStyle.vScrollKnob.getMinWidth() : 0);
        }

        prefWidth = Math.max(prefWidth, listWidth);
        // Restores the scale read before measuring, so the font is unchanged outside this method.
        font.getData().setScale(oldScale);
    }

    public T getSelected() {
        // Null when nothing is selected, which happens only while there are no items.
        return selection.first();
    }

    public int getSelectedIndex() {
        OrderedSet<T> selected = selection.items();
        // -1 when the selection is empty; indexOf with identity false compares by equals.
        return selected.size == 0 ? -1 : items.indexOf(selected.first(), false);
    }

    public void showList() {
        // With no items, the list never opens.
        if (items.size == 0) return;
        list.showOnStage(getStage());
    }

    public void hideList() {
        list.hideList();
    }

    @Override
    public float getPrefWidth() {
        validate();
        return prefWidth;
    }

    @Override
    public float getPrefHeight() {
        validate();
        return prefHeight;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        validate();

        Drawable background;
        // Order of priority: disabled, open, hovered, normal; each step falls through when its
        // drawable is null.
        if (disabled && style.backgroundDisabled != null)
            background = style.backgroundDisabled;
        else if (list.hasParent() && style.backgroundOpen != null)
            background = style.backgroundOpen;
        else if (clickListener.isOver() && style.backgroundOver != null)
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

        float oldScale = font.getScaleX();
        font.getData().setScale(fontScale);

        final Color color = getColor();
        final float x = getX();
        final float y = getY();
        float width = getWidth();
        final float height = getHeight();
        // Tints the background with the actor color times the parent alpha.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        if (background != null) background.draw(batch, x, y, width, height);

        final T selected = selection.first();
        if (selected != null) {
            final String string = itemText(selected);
            final float startX, textY;
            if (background != null) {
                // Narrows the text width by the side insets; the text layout below uses it as the
                // cut-off width.
                width -= background.getLeftWidth() + background.getRightWidth();
                float bgHeight = height - (background.getBottomHeight() + background.getTopHeight());
                startX = x + background.getLeftWidth();
                // The text's top sits half a cap height above the center of the content area.
                // Example: height 100, insets 10 and 10, capHeight 30 give 40+10+15 = 65; the int
                // cast drops any fraction of the offset.
                textY = y + (int) (bgHeight / 2 + background.getBottomHeight() + font.getData().capHeight / 2);
            } else {
                // With no background, the text starts 48 units in from the left edge.
                startX = x + 48;
                textY = y + (int) (height / 2 + font.getData().capHeight / 2);
            }
            font.setColor(fontColor.r, fontColor.g, fontColor.b, fontColor.a * parentAlpha);

            // No wrapping; text wider than width is cut and ends with "...".
            layout.setText(font, string, 0, string.length(), font.getColor(), width, Align.left, false, "...");

            font.draw(batch, layout, startX, textY);
        }

        font.getData().setScale(oldScale);
    }

    /**
     * Set the max number of items to display when the select box is expanded. If set to 0 or less (the default), all items
     * are shown.
     */
    public void setMaxListCount(int maxListCount) {
        // Read by showOnStage when it sizes the pane.
        list.maxListCount = maxListCount;
    }

    /**
     * Called when the list is shown. Fades the list in.
     */
    protected void showAnimated(Actor actor, boolean onPointDown) {
        // Starts fully clear and fades to opaque over 0.3 seconds.
        actor.getColor().a = 0;
        actor.addAction(Actions.fadeIn(0.3f, Interpolation.fade));
        shown = true;
    }

    /**
     * Called when the list is closed. Fades the list out and removes it.
     */
    protected void hideAnimated(Actor actor) {
        actor.getColor().a = 1;
        // The pane stays a child of the stage until the 0.15-second fade ends and removeActor
        // runs.
        actor.addAction(Actions.sequence(Actions.fadeOut(0.15f, Interpolation.fade), Actions.removeActor()));
        shown = false;
    }

    @Override
    protected void setStage(Stage stage) {
        // Closes the list when the box leaves its stage, so the pane does not stay on the old
        // stage.
        if (stage == null) list.hideList();
        super.setStage(stage);
    }

    public void setStyle(SelectBoxCenterStyle style) {
        if (style == null) throw new IllegalArgumentException("style cannot be null.");
        this.style = style;
        // list is null when this is called from the constructor; it later copies the styles in its
        // own constructor.
        if (list != null) {
            list.setStyle(style.scrollStyle);
            list.list.setStyle(style.listStyle);
        }
        // The new font or backgrounds can change the preferred size, so parents must lay out
        // again.
        invalidateHierarchy();
    }

    /**
     * Set the items displayed in the select box.
     */
    public void setItems(T... newItems) {
        if (newItems == null) throw new IllegalArgumentException("newItems cannot be null.");
        // Read before the change, so the parent is invalidated only when the width differs;
        // prefHeight does not depend on the items.
        float oldPrefWidth = getPrefWidth();

        items.clear();
        items.addAll(newItems);
        // Drops selected values that are no longer in items and, since a selection is required,
        // selects the first item if any remain.
        selection.validate();

        list.list.setItems(items);
        invalidate();

        if (oldPrefWidth != getPrefWidth()) invalidateHierarchy();
    }

    /**
     * Sets the selection to only the passed item. If the item is not a possible choice, the first item is selected, or the
     * selection is cleared when there are no items.
     */
    public void setSelected(T item) {
        // Membership uses equals, not identity.
        if (items.contains(item, false))
            selection.set(item);
        else if (items.size > 0)
            selection.set(items.first());
        else
            selection.clear();
    }

    /**
     * Used to measure and draw items and, through the pane's toText override, to draw the list; a
     * null item fails here on toString.
     */
    protected String itemText(T item) {
        return item.toString();
    }

    /**
     * Scrollable list of items that drops down from the select box.
     */
    static class ItemListPane<T> extends ScrollPane {
        /**
         * Its touchability also marks the pane as open: it is enabled in showOnStage and disabled
         * in hideList.
         */
        final List2<T> list;
        int maxListCount;
        private final SelectBoxCenter<T> owner;
        /**
         * The stage's scroll focus from before the list opened, given back when it hides.
         */
        private Actor previousFocus;
        /**
         * Added to the stage as a capture listener only while the list is open.
         */
        private InputListener hideListener;
        /**
         * The owner's stage position recorded in showOnStage and compared on each draw.
         */
        private final Vector2 stagePosition = new Vector2();

        public ItemListPane(final SelectBoxCenter<T> owner) {
            // Starts with no content; the list is set as the actor below, once it is built.
            super(null, owner.style.scrollStyle);
            this.owner = owner;

            setOverscroll(false, false);
            setFadeScrollBars(false);
            // Horizontal scrolling is off and vertical scrolling is on.
            setScrollingDisabled(true, false);

            list = new List2<T>(owner.style.listStyle) {
                @Override
                protected String toText(T item) {
                    return owner.itemText(item);
                }
            };

            // Stays untouchable until showOnStage opens the pane.
            list.setTouchable(Touchable.disabled);

            setActor(list);

            list.addListener(new ClickListener() {
                @Override
                public boolean mouseMoved(InputEvent event, float x, float y) {
                    // Rows count down from the top while y grows upward. Example: list height 300,
                    // item height 50, y 260 gives (300-260)/50 = 0, the first row; the result is
                    // capped at the last index.
                    list.setSelectedIndex(Math.min(owner.items.size - 1, (int) ((list.getHeight() - y) / list.getItemHeight())));
                    return true;
                }

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Applies the highlighted item to the owner's selection, then closes the list.
                    owner.selection.choose(list.getSelected());
                    hideList();
                }
            });

            addListener(new InputListener() {
                @Override
                public void exit(InputEvent event, float x, float y, int pointer, Actor fromActor) {
                    // When the pointer leaves the pane for an actor outside it, the highlight goes
                    // back to the owner's actual selection.
                    if (fromActor == null || !ItemListPane.this.isAscendantOf(fromActor)) list.getSelector().set(owner.getSelected());
                }
            });

            hideListener = new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    Actor target = event.getTarget();
                    // Touches inside the pane pass through to the list untouched.
                    if (ItemListPane.this.isAscendantOf(target)) return false;
                    list.getSelector().set(owner.getSelected());
                    hideList();
                    // Stopping the event keeps other actors from handling it; a touch on the
                    // select box itself therefore closes the list without reopening it.
                    event.stop();

                    return false;
                }
            };
        }

        @Override
        public void act(float delta) {
            super.act(delta);
            // Runs every frame, so actors added to the stage later never cover the open list.
            toFront();
        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            // Hide the list when the select box has moved since the list was shown.
            owner.localToStageCoordinates(SelectBoxCenter.tempCoords.set(0f, 0f));
            if (!SelectBoxCenter.tempCoords.equals(stagePosition)) hideList();
            super.draw(batch, parentAlpha);
        }

        public void showOnStage(Stage stage) {
            // Already open: nothing to do.
            if (list.isTouchable()) return;

            // Removing first keeps the listener from being added twice.
            stage.removeCaptureListener(hideListener);
            stage.addCaptureListener(hideListener);
            stage.addActor(this);
            owner.localToStageCoordinates(stagePosition.set(0f, 0f));

            float itemHeight = list.getItemHeight();
            // Example: 10 items, maxListCount 4, item height 40 give 160, plus the pane and list
            // background top and bottom insets.
            float height = (maxListCount <= 0 ? owner.items.size : Math.min(maxListCount, owner.items.size)) * itemHeight;
            Drawable bg = getStyle().background;
            if (bg != null) height += bg.getTopHeight() + bg.getBottomHeight();
            Drawable listBg = list.getStyle().background;
            if (listBg != null) height += listBg.getTopHeight() + listBg.getBottomHeight();

            float y;
            // The index-0 test comes first, so with one item that branch wins. The bottom edge
            // goes two item heights below the box for the first item, at the box for the last
            // item, and one item height below it otherwise.
            if (owner.getSelectedIndex() == 0) {
                setX(stagePosition.x - (bg == null ? 0 : bg.getLeftWidth()));
                y = stagePosition.y - (itemHeight * 2);
            } else if (owner.getSelectedIndex() == owner.items.size - 1) {
                setX(stagePosition.x - (bg == null ? 0 : bg.getLeftWidth()));
                y = stagePosition.y;
            } else {
                setX(stagePosition.x - (bg == null ? 0 : bg.getLeftWidth()));
                y = stagePosition.y - list.getItemHeight();
            }

            // Like the x offset in every branch above, the background's inset shifts the pane so
            // its content lines up with the box.
            setY(y - (bg == null ? 0 : bg.getBottomHeight()));
            setHeight(height);
            validate();
            // At least as wide as the box; the scrollbar width is added when the content is taller
            // than the pane and vertical scrolling is on.
            float width = Math.max(getPrefWidth(), owner.getWidth());
            if (getPrefHeight() > height && !isScrollingDisabledY())
                width += getScrollBarWidth();
            setWidth(width);
            // Lays out again after the width change, so list.getHeight() below is current.
            validate();

            // Centers the selected row. Example: list height 400, item height 40, index 3 give
            // 400-120-20 = 260, the middle of that row measured from the bottom;
            // updateVisualScroll jumps there at once.
            scrollTo(0, list.getHeight() - owner.getSelectedIndex() * itemHeight - itemHeight / 2, 0, 0, true, true);
            updateVisualScroll();

            previousFocus = null;
            Actor actor = stage.getScrollFocus();
            // Keeps the earlier focus only when it lies outside the pane.
            if (actor != null && !actor.isDescendantOf(this)) previousFocus = actor;
            stage.setScrollFocus(this);

            // Highlights the current value, then enables touch, which marks the pane as open.
            list.getSelector().set(owner.getSelected());
            list.setTouchable(Touchable.enabled);

            // Cancels a fade-out and removeActor still running from an earlier hide, so reopening
            // during that fade keeps the pane.
            clearActions();

            owner.showAnimated(this, true);
        }

        public void hideList() {
            // Returns if the pane is already closed or off the stage, so a second hide does
            // nothing.
            if (!list.isTouchable() || !hasParent()) return;

            list.setTouchable(Touchable.disabled);
            Stage stage = getStage();
            if (stage != null) {
                stage.removeCaptureListener(hideListener);
                // An earlier focus that has left its stage is dropped rather than restored.
                if (previousFocus != null && previousFocus.getStage() == null) previousFocus = null;
                Actor actor = stage.getScrollFocus();
                // Focus is given back only if nothing has focus or the focus is inside the pane.
                if (actor == null || isAscendantOf(actor)) stage.setScrollFocus(previousFocus);
            }
            clearActions();

            owner.hideAnimated(this);
        }
    }

    public static class SelectBoxCenterStyle {

        public Drawable background;
        public ScrollPane.ScrollPaneStyle scrollStyle;
        public List2.ListStyle2 listStyle;
        public BitmapFont font;
        /**
         * Constructors copy color values into this object with set, so later changes to the passed
         * Color do not reach this style.
         */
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
            this.fontColor.set(fontColor);
        }

        /**
         * Copies the scroll and list styles into new objects; the font and drawables stay shared
         * with the source.
         */
        public SelectBoxCenterStyle(SelectBoxCenterStyle style) {
            this.font = style.font;
            this.fontColor.set(style.fontColor);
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

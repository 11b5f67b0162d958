// Stand-in for libGDX's Actions under its second name (empty subclass; the factories are Actions').
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class a extends Actions {
}

// Stand-in for the phone's share sheet: sharing and sending are logged and counted.
package com.fendevik.ru.spelling.host;

import com.badlogic.gdx.Gdx;
import com.fendevik.ru.spelling.interfaces.Visible;

public class LogShare implements Visible {
    public int shared;
    public int sent;

    @Override
    public void share() {
        shared++;
        Gdx.app.log("Share", "share");
    }

    @Override
    public void send() {
        sent++;
        Gdx.app.log("Share", "send");
    }
}

// Stand-in for libGDX's Application: log a / error b / debug c, a(int) log level, d() exit, a() listener.
package com.badlogic.gdx;

public interface Application {
    void a(String tag, String message);

    void b(String tag, String message);

    void c(String tag, String message);

    void a(int logLevel);

    void d();

    f_2 a();

    Preferences getPreferences(String name);
}

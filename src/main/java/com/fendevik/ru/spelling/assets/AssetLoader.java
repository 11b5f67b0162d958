package com.fendevik.ru.spelling.assets;

import com.badlogic.gdx.a.a_2;
import com.badlogic.gdx.a.e;
import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.l;
import com.badlogic.gdx.utils.f;
import com.badlogic.gdx.utils.i;

public class AssetLoader implements com.badlogic.gdx.a.b, f {
    private e manager;

    public AssetLoader(int threadsNum) {
        this.manager = new e();
        // This object is handed to the manager. Its a(asset, throwable) override below throws on
        // any load failure instead of skipping the asset.
        this.manager.a(this);
        this.manager.e().a(threadsNum);
        // передаем ссылку на менеджер ресурсов в класс текстур
        l.a(manager);
    }

    /**
     * Lookup goes by path alone, so the descriptor's group and type are not checked here. T is
     * whatever type the caller assigns the result to.
     */
    public synchronized <T> T get(AssetDescriptor assetDescriptor) {
        return this.manager.a(assetDescriptor.getPath());
    }

    /**
     * Дожидается загрузки всех ассетов из очереди и выводит их список в лог.
     */
    public void finishLoading2() {
        manager.b();
        g.a.c("Assets", "Группа полностью загружена, finishLoading() отработал");

        g.a.c("Assets", "Кол-во загруженных ассетов = " + manager.g().b );
        for (int i=0; i<manager.g().b; i++) {
            g.a.a("Assets", "finishLoading(): asset: " + manager.g().a(i));
        }
    }

    @Override
    public void a(a_2 asset, Throwable throwable) {
        // A failed load stops the program, with the asset and the cause message in the exception.
        // Throwable must not be null here.
        throw new i("---ОШИБКА ЗАГРУЗКИ--- asset " + asset  + ". " + throwable.getMessage());
    }

    public void loadGroup(AssetGroup group) {
        g.a.c("Assets", "Грузим группу ассетов");

        // Scans every descriptor on each call. A group with no descriptors queues nothing and only
        // writes the log lines.
        for (AssetDescriptor assetDescriptor : AssetDescriptor.values()) {
            if (group == assetDescriptor.getGroup()) {
                this.manager.a(assetDescriptor.getPath(), assetDescriptor.getType(),
                        assetDescriptor.getLoader());
                g.a.c("Assets", "Ставим в очередь asset: " + assetDescriptor.getPath());
            }
        }

        g.a.c("Assets", "Группа ассетов для " + group + " поставлена в очередь, ждем полной загрузки...");
    }

    /**
     * Возвращает имена ассетов, загруженных в менеджер ресурсов
     */
    public synchronized com.badlogic.gdx.utils.Array<String> getLoadedAssets () {
        return this.manager.g();
    }

    @Override
    public void c() {
        g.a.c("Assets", "Disposing assets......");
        g.a.b("Assets", "NOT DISPOSED defore despose() " + manager.f());
        this.manager.c();
        if (!manager.f().equals("")) {
            g.a.b("Assets", "NOT DISPOSED: after despose():" + manager.f());
        }
    }
}

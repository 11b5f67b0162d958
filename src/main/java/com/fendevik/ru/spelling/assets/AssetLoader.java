/*
 * Wraps a libGDX AssetManager: loadGroup queues every AssetDescriptor of one group, finishLoading
 * blocks until the queue is done, and get fetches a loaded asset by the descriptor's path. The
 * error callback turns a failed load into an exception, so a missing file stops loading instead of
 * being skipped. Order matters: an asset must be queued and loaded before get is called, or the
 * manager throws.
 */
package com.fendevik.ru.spelling.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.GdxRuntimeException;

public class AssetLoader implements AssetErrorListener, Disposable {
    private AssetManager manager;

    public AssetLoader(int logLevel) {
        this.manager = new AssetManager();
        // This object is handed to the manager. Its error(asset, throwable) override below throws on
        // any load failure instead of skipping the asset.
        this.manager.setErrorListener(this);
        this.manager.getLogger().setLevel(logLevel);
        // передаем ссылку на менеджер ресурсов в класс текстур
        Texture.setAssetManager(manager);
    }

    /**
     * The result type is inferred at the call site, so a mismatch with the descriptor's type
     * surfaces there as a ClassCastException.
     */
    public synchronized <T> T get(AssetDescriptor assetDescriptor) {
        return this.manager.get(assetDescriptor.getPath());
    }

    /**
     * Дожидается загрузки всех ассетов из очереди и выводит их список в лог.
     */
    public void finishLoading() {
        manager.finishLoading();
        Gdx.app.debug("Assets", "Группа полностью загружена, finishLoading() отработал");

        Gdx.app.debug("Assets", "Кол-во загруженных ассетов = " + manager.getAssetNames().size );
        for (int i=0; i<manager.getAssetNames().size; i++) {
            Gdx.app.log("Assets", "finishLoading(): asset: " + manager.getAssetNames().get(i));
        }
    }

    @Override
    public void error(com.badlogic.gdx.assets.AssetDescriptor asset, Throwable throwable) {
        throw new GdxRuntimeException("---ОШИБКА ЗАГРУЗКИ--- asset " + asset  + ". " + throwable.getMessage());
    }

    /**
     * Only queues assets; loading happens in finishLoading or in the manager's update.
     */
    public void loadGroup(AssetGroup group) {
        Gdx.app.debug("Assets", "Грузим группу ассетов");

        for (AssetDescriptor assetDescriptor : AssetDescriptor.values()) {
            if (group == assetDescriptor.getGroup()) {
                this.manager.load(assetDescriptor.getPath(), assetDescriptor.getType(),
                        assetDescriptor.getParameters());
                Gdx.app.debug("Assets", "Ставим в очередь asset: " + assetDescriptor.getPath());
            }
        }

        Gdx.app.debug("Assets", "Группа ассетов для " + group + " поставлена в очередь, ждем полной загрузки...");
    }

    /**
     * Возвращает имена ассетов, загруженных в менеджер ресурсов
     */
    public synchronized com.badlogic.gdx.utils.Array<String> getLoadedAssets () {
        return this.manager.getAssetNames();
    }

    @Override
    public void dispose() {
        Gdx.app.debug("Assets", "Disposing assets......");
        // Logs the manager's diagnostics before disposal, and again afterwards only if any remain,
        // to show assets still held.
        Gdx.app.error("Assets", "NOT DISPOSED defore despose() " + manager.getDiagnostics());
        this.manager.dispose();
        if (!manager.getDiagnostics().equals("")) {
            Gdx.app.error("Assets", "NOT DISPOSED: after despose():" + manager.getDiagnostics());
        }
    }
}

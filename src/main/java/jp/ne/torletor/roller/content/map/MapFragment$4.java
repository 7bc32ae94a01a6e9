package jp.ne.torletor.roller.content.map;

import android.os.Handler;

import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.PagingApiCallback;
import jp.ne.torletor.roller.api.message.base.BaseResMessage;

/**
 * Callback for the initial paged load; chat polling starts only after it finishes, success or
 * error.
 */
class MapFragment$4 implements PagingApiCallback {
    final MapFragment mapFragment;
    final Handler mainThread;

    MapFragment$4 (MapFragment mapFragment, Handler mainThread) {
        this.mapFragment = mapFragment;
        this.mainThread = mainThread;
    }



    @Override
    public void onAllComplete() {
        // 一通りの反映が完了したのを待ってから定期処理を開始する
        if (mapFragment.existsHandler() && mapFragment.existsChatMessageUpdater()) {
            // Chat messages load once right away, and the updater then runs again after 60
            // seconds.
            mainThread.post(() -> {
                mapFragment.loadChatMessages();
            });
            mapFragment.handler.postDelayed(mapFragment.chatMessageUpdater, 60000L);
        }
    }

    @Override
    public void onError(Integer errorCode, Integer errorSubCode, ApiCommunicationEvent<? extends BaseResMessage> event) {
        // エラー発生時も次の定期処理は登録しておく
        if (mapFragment.existsHandler() && mapFragment.existsChatMessageUpdater()) {
            // On error there is no immediate load, but the 60-second poll is still scheduled so
            // polling keeps going.
            mapFragment.handler.postDelayed(mapFragment.chatMessageUpdater, 60000L);
        }
    }
}

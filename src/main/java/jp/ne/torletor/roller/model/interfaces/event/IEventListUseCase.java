package jp.ne.torletor.roller.model.interfaces.event;

import java.util.List;

import jp.ne.torletor.roller.db.entity.Event;

/**
 * イベント一覧画面Model
 */
public interface IEventListUseCase {

    /**
     * イベント一覧取得
     * @return イベント一覧
     */
    List<Event> getEventList();

    /**
     * イベント情報取得
     * @param eventId イベントID
     * @return イベント情報
     */
    Event getEvent(int eventId);

    /**
     * 位置情報送信開始
     * @param event イベント
     */
    void startShareLocations(Event event);

    /**
     * 位置情報送信終了
     * @param event イベント
     */
    void stopShareLocations(Event event);

    /**
     * イベントのタブ状態をサーバから更新
     * @param eventId イベントID
     */
    void fetchEventState(int eventId);

    /**
     * イベント一覧の取得
     * @return true:成功 false:失敗
     */
    boolean fetchEventList();

    /**
     * イベント詳細の取得
     * @param eventId イベントID
     */
    void fetchEventDetail(int eventId);

    /**
     * マイロケ情報を取得
     * @param eventId イベントID
     */
    void fetchMyLocations(int eventId);

    /**
     * 画像データを取得
     * @param eventId イベントID
     */
    void downloadImageData(int eventId);
}

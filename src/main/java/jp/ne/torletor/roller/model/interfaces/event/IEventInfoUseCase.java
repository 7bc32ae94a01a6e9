package jp.ne.torletor.roller.model.interfaces.event;

import jp.ne.torletor.roller.db.entity.Event;

/**
 * イベント詳細画面のModel
 */
public interface IEventInfoUseCase {

    /**
     * イベント情報取得
     * @param eventId イベントID
     * @return イベント情報
     */
    Event getEvent(int eventId);

    /**
     * イベントを削除
     * @param eventId イベントID
     */
    void deleteEvent(int eventId);
}

package jp.ne.torletor.roller.model.interfaces.location;

import java.util.Date;

/**
 * Interface for the usecase of location text
 */
public interface ILocationTextUseCase {

    /**
     * サーバ上にあるlocationTextsをDB上に保存
     * @param eventId イベントID
     * @param from  locationTextsの取得開始日時
     * @param to    locationTextsの取得終了日時
     */
    void fetchLocationTexts(int eventId, Date from, Date to);
}

package jp.ne.torletor.roller.model.interfaces.memo;

import com.annimon.stream.Optional;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.util.List;

import jp.ne.torletor.roller.db.entity.Memo;

/**
 * UseCase class for memo view
 */
public interface IMemoUseCase {

    /**
     * メモを送信
     * @param content メモ文字列
     * @param location メモ座標
     */
    void sendUserMemo(String content, LatLng location);

    /**
     * イメージを送信
     * @param data 画像ファイル
     * @param path 画像ファイル名
     * @param location メモ座標
     */
    void sendUserMemoImage(File data, String path, LatLng location);

    /**
     * ログインユーザのメモを取得
     */
    void fetchUserMemos();

    /**
     * DBからログインユーザのメモを取得
     * @return メモリスト
     */
    List<Memo> getUserMemos();
    /**
     * DBからメモを一件取得
     * @param memoId メモID
     * @return Memo Optional
     */
    Optional<Memo> getUserMemo(int memoId);
}

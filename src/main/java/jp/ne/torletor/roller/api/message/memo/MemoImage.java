/*
 * Serializable holder for one memo image, pairing its raw bytes with its file name through plain
 * accessors.
 */
package jp.ne.torletor.roller.api.message.memo;

import java.io.Serializable;

/**
 * <pre>
 * メモ画像
 * </pre>
 */
public class MemoImage implements Serializable {

    /** 画像データ */
    private byte[] data;

    /** 画像ファイル名 */
    private String path;

    /**
     * Returns the stored array itself, not a copy.
     */
    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}

/*
 * Enumerates image kinds; CHAT is its only constant.
 */
package jp.ne.torletor.roller.db.type;

/**
 * イメージタイプ
 */
public enum ImageType {
    CHAT;
}
